// Stand-in for the Dagger Provider interface inside Play Core's asset pack delivery.
package app.assetpacks;

public interface ValueProvider {
    Object provide();
}
