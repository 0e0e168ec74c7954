// Stand-in for the Dagger factory of app.common.Config in Play Core's asset pack delivery graph.
package app.common;

import app.assetpacks.ValueProvider;

public final class ConfigFactory implements ValueProvider {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    @Override
    public Object provide() {
        return new Config();
    }
}
