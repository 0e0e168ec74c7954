// Stand-in for play-services-basement's GooglePlayServicesUtilLight flag of a shown notification.
package app.availability;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ResultFlags {
    private ResultFlags() {}

    public static final AtomicBoolean pending = new AtomicBoolean();
}
