/*
 * Runs one of two actions on a PopupHost, chosen by mode. Mode 0 flushes pending panel
 * invalidations. It reads the invalidatedPanelFeatures bit mask, invalidates panels 0 and 108 for
 * their set bits, and then clears both the mask and the posted flag so a new flush can be
 * scheduled. Every other mode shows the host's popup with its action view. The view fades in from
 * transparent when the decor is installed and the content parent is already laid out; otherwise it
 * becomes opaque and visible at once.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import app.viewcompat.KeyDispatchHelper;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewCompat;

public final class PopupShowTask implements Runnable {
    public final int mode;
    public final PopupHost host;

    public PopupShowTask(PopupHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void run() {
        PopupHost popupHost;
        switch(this.mode) {
            case 0:
                popupHost = this.host;
                // Bit 1 maps to feature 0 and bit 4096 maps to feature 108. For example, a mask of
                // 4097 invalidates both. Any other set bits are discarded when the mask is cleared
                // below.
                if ((popupHost.invalidatedPanelFeatures & 1) != 0) {
                    popupHost.invalidatePanel(0);
                }

                if ((popupHost.invalidatedPanelFeatures & 4096) != 0) {
                    popupHost.invalidatePanel(108);
                }

                // The reset comes only after both invalidations, so that a request arriving later
                // starts a fresh mask and a fresh post.
                popupHost.panelInvalidationPosted = false;
                popupHost.invalidatedPanelFeatures = 0;
                break;
            default:
                popupHost = this.host;
                popupHost.popup.showAtLocation(popupHost.actionView, 55, 0, 0);
                ViewPropertyAnimatorCompat animator = popupHost.animator;
                // A running animation is cancelled first, so it cannot keep changing the view's
                // alpha alongside the new fade.
                if (animator != null) {
                    animator.cancel();
                }

                // Fade in only when the decor is installed and already laid out
                boolean animate;
                if (popupHost.decorInstalled) {
                    ViewGroup decorGroup = popupHost.contentParent;
                    if (decorGroup != null) {
                        WeakHashMap animators = KeyDispatchHelper.viewMap;
                        animate = ViewCompat.isLaidOut(decorGroup);
                    } else {
                        animate = false;
                    }
                } else {
                    animate = false;
                }

                if (animate) {
                    // Starting from alpha 0 makes the animation to 1 a fade-in. The animator is
                    // stored on the host so that a later run can cancel it.
                    popupHost.actionView.setAlpha(0.0F);
                    animator = KeyDispatchHelper.animate(popupHost.actionView);
                    animator.alpha(1.0F);
                    popupHost.animator = animator;
                    animator.setListener(new ShowAnimationListener(this, 0));
                } else {
                    // Without an animation the view is made fully opaque and visible directly.
                    popupHost.actionView.setAlpha(1.0F);
                    popupHost.actionView.setVisibility(View.VISIBLE);
                }
        }

    }
}
