// Stand-in for AppCompat's androidx.appcompat.app.AppCompatDelegateImpl as the build tool left it (the real
// class and its fields are package-private): the panel invalidation state, the action mode view with its
// popup and fade animator, the sub-decor and the status guard.
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.DecorContentParent;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class PopupHost {
    public Context context;
    public Window window;
    public DecorContentParent decorContentParent;
    public boolean decorInstalled;
    public ViewGroup contentParent;
    public ActionBarContextView actionView;
    public PopupWindow popup;
    public Runnable hidePopupRunnable;
    public ViewPropertyAnimatorCompat animator;
    public boolean consumeTopInset;
    public Rect insetsRect;
    public Rect outsetsRect;
    public View statusGuard;
    public boolean panelInvalidationPosted;
    public int invalidatedPanelFeatures;
    public PanelFeatureState[] panels;

    /** The state of panel featureId, made on first use. */
    public PanelFeatureState getPanel(int featureId) {
        if (panels == null || panels.length <= featureId) {
            PanelFeatureState[] grown = new PanelFeatureState[featureId + 1];
            if (panels != null) {
                System.arraycopy(panels, 0, grown, 0, panels.length);
            }
            panels = grown;
        }
        if (panels[featureId] == null) {
            panels[featureId] = new PanelFeatureState(featureId);
        }
        return panels[featureId];
    }

    /** Marks the menu of panel featureId for rebuilding the next time the panel is prepared. */
    public void invalidatePanel(int featureId) {
        getPanel(featureId).refreshMenuContent = true;
    }
}
