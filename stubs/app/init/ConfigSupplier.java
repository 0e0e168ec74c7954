package app.init;

import app.common.Helper;

/** Stand-in for the library provider of AppComponentFactory's Helper. */
public interface ConfigSupplier extends Supplier {
    @Override
    Helper get();
}
