package app.init;

/** Stand-in for a library supplier interface of the merged factories (supply gives a new value). */
public interface ComponentSupplier {
    Object supply();
}
