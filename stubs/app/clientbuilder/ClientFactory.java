// Stand-in for play-services-basement's Api.AbstractClientBuilder; kind picks the client it builds.
package app.clientbuilder;

public final class ClientFactory {
    public final int kind;

    public ClientFactory(int kind) {
        this.kind = kind;
    }
}
