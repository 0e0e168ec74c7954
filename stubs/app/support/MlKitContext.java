// Stand-in for ML Kit's context holder.
package app.support;

public class MlKitContext {
}
