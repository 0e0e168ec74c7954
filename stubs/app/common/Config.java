// Stand-in for a configuration object of Play Core's asset pack delivery graph.
package app.common;

public final class Config {
}
