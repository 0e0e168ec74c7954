package app.core;

import android.view.ViewGroup;

import java.util.WeakHashMap;

import viewcompat.KeyDispatchHelper;
import viewcompat.ViewAnimatorCompat;
import viewcompat.ViewCompatHelper;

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
                if ((popupHost.invalidatedPanelFeatures & 1) != 0) {
                    popupHost.invalidatePanel(0);
                }

                if ((popupHost.invalidatedPanelFeatures & 4096) != 0) {
                    popupHost.invalidatePanel(108);
                }

                popupHost.panelInvalidationPosted = false;
                popupHost.invalidatedPanelFeatures = 0;
                break;
            default:
                popupHost = this.host;
                popupHost.popup.showAtLocation(popupHost.popupView, 55, 0, 0);
                ViewAnimatorCompat animator = popupHost.fadeAnimator;
                if (animator != null) {
                    animator.cancel();
                }

                // Fade in only when the decor is installed and already laid out
                boolean animate;
                if (popupHost.decorInstalled) {
                    ViewGroup decorGroup = popupHost.decorGroup;
                    if (decorGroup != null) {
                        WeakHashMap animators = KeyDispatchHelper.animatorMap;
                        animate = ViewCompatHelper.isLaidOut(decorGroup);
                    } else {
                        animate = false;
                    }
                } else {
                    animate = false;
                }

                if (animate) {
                    popupHost.popupView.setAlpha(0.0F);
                    animator = KeyDispatchHelper.animate(popupHost.popupView);
                    animator.alpha(1.0F);
                    popupHost.fadeAnimator = animator;
                    animator.setListener(new ShowAnimationListener(this, 0));
                } else {
                    popupHost.popupView.setAlpha(1.0F);
                    popupHost.popupView.setVisibility(0);
                }
        }

    }
}
