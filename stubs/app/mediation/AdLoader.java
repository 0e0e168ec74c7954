// Stand-in for an ad SDK banner loader: the request it was made for and the loads it starts. Ads are not part
// of this build, so a load's result never holds an ad.
package app.mediation;

import java.util.concurrent.atomic.AtomicReference;

public class AdLoader {
    public Object request;

    public Load loadAd(Object request, Object listener, String format, Object size, Object extras) {
        return new Load();
    }

    public static final class Load {
        public final AtomicReference<Object> result = new AtomicReference<>();
    }
}
