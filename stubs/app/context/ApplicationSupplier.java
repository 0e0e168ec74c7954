package app.context;

import app.init.Supplier;

/** Stand-in for the library provider of the Application. */
public interface ApplicationSupplier extends Supplier {
}
