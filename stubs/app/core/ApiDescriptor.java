// Stand-in for play-services-basement's Api: an API's name, its client builder and its client key.
package app.core;

import app.clientbuilder.ClientFactory;

public final class ApiDescriptor {
    public final String name;
    public final ClientFactory clientBuilder;
    public final Object clientKey;

    public ApiDescriptor(String name, ClientFactory clientBuilder, Object clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
