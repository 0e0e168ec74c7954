// Stand-in for a consent initializer inside an SDK: the lock guarding its state and whether an update runs.
package app.init;

public class ConsentInitializer {
    public final Object lock = new Object();
    public boolean updating;
}
