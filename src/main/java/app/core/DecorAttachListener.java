/*
 * Tears down popup, animation and menu state on the shared PopupHost when the decor content view
 * leaves its window; attaching does nothing.
 */
package app.core;

import androidx.appcompat.widget.ContentFrameLayout;
import androidx.appcompat.widget.DecorContentParent;

import androidx.core.view.ViewPropertyAnimatorCompat;

public final class DecorAttachListener implements ContentFrameLayout.OnAttachListener {

    public final PopupHost delegate;

    public DecorAttachListener(PopupHost host) {
        delegate = host;
    }

    @Override
    public final void onAttachedFromWindow() {
    }

    @Override
    public final void onDetachedFromWindow() {
        PopupHost host = delegate;
        DecorContentParent contentParent = host.decorContentParent;
        if (contentParent != null) {
            contentParent.dismissPopups();
        }

        if (host.popup != null) {
            // Any pending hide callback is removed before the popup is released. An
            // IllegalArgumentException from dismiss is ignored, so the animator and menu cleanup
            // still run.
            host.window.getDecorView().removeCallbacks(host.hidePopupRunnable);
            if (host.popup.isShowing()) {
                try {
                    host.popup.dismiss();
                } catch (IllegalArgumentException ignored) {
                }
            }

            host.popup = null;
        }

        ViewPropertyAnimatorCompat animator = host.animator;
        if (animator != null) {
            animator.cancel();
        }
        // Panel 0 is read without a null check, so getPanel must return a panel at this point.
        PanelFeatureState feature = host.getPanel(0);
        if (feature.menu != null) {
            feature.menu.close();
        }
    }
}
