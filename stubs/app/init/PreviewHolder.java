package app.init;

/** Stand-in for the library provider of AppComponentFactory's Preview. */
public interface PreviewHolder extends Supplier {
    @Override
    Preview get();
}
