package request;

/** Stand-in for the request type of app.draw.BundleHandler (a privacy-sandbox request). */
public final class BundleRequest {
}
