// Stand-in for play-services-basement's Api.ApiOptions.
package app.api;

public interface ClientOptions {
}
