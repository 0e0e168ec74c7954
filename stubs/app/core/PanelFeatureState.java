// Stand-in for AppCompat's AppCompatDelegateImpl.PanelFeatureState (package-private in the library): a panel,
// its menu and whether the menu must be rebuilt.
package app.core;

import androidx.appcompat.view.menu.MenuBuilder;

public final class PanelFeatureState {
    public final int featureId;
    public MenuBuilder menu;
    public boolean refreshMenuContent;

    public PanelFeatureState(int featureId) {
        this.featureId = featureId;
    }
}
