// Stand-in for Play Core's remote task: work run against the bound asset module service on behalf of a
// completion source.
package app.assetpacks;

import app.tasks.CompletionSource;

public abstract class RemoteTask {
    public final CompletionSource source;

    public RemoteTask(CompletionSource source) {
        this.source = source;
    }

    public abstract void execute();
}
