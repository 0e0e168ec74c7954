/*
 * Finishes the show and hide animations of the host's action view. At start the view is made
 * visible, and for kind 1 the parent is also asked to reapply insets. A finished show resets alpha
 * to 1 and drops the host's animator. A finished hide sets the view GONE, then either dismisses
 * the popup or re-requests insets on the parent. It then ends the mode, drops the animator and
 * re-requests insets on the content parent.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.draw.BaseAnimationListener;

import java.util.WeakHashMap;

import app.viewcompat.Api21ViewInsets;
import app.viewcompat.KeyDispatchHelper;

public final class ShowAnimationListener extends BaseAnimationListener {

    // 0 and 1 handle showing the action mode view, anything else hiding it.
    public final int kind;
    public final Object target;

    public ShowAnimationListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(View view) {
        // The target's type depends on kind: PopupHideTask in the default case, PopupHost for 1
        // and PopupShowTask for 0.
        Object target = this.target;
        switch (this.kind) {
        default:
            PopupHideTask task = (PopupHideTask) target;
            task.host.actionView.setVisibility(View.GONE);
            PopupWindow popup = task.host.popup;
            if (popup != null) {
                popup.dismiss();
            } else if (task.host.actionView.getParent() instanceof View) {
                View parent = (View) task.host.actionView.getParent();
                WeakHashMap viewMap = KeyDispatchHelper.viewMap;
                Api21ViewInsets.requestApplyInsets(parent);
            }

            task.host.actionView.killMode();
            // The listener is detached before the reference is dropped, so the finished animator
            // no longer reports to this object.
            task.host.animator.setListener(null);
            task.host.animator = null;
            ViewGroup contentParent = task.host.contentParent;
            WeakHashMap viewMap = KeyDispatchHelper.viewMap;
            Api21ViewInsets.requestApplyInsets(contentParent);
            break;
        case 1:
            PopupHost host = (PopupHost) target;
            host.actionView.setAlpha(1.0F);
            host.animator.setListener(null);
            host.animator = null;
            break;
        case 0:
            PopupShowTask popupTask = (PopupShowTask) target;
            popupTask.host.actionView.setAlpha(1.0F);
            popupTask.host.animator.setListener(null);
            popupTask.host.animator = null;
            break;
        }
    }

    @Override
    public final void onAnimationStart(View view) {
        Object target = this.target;
        int kind = this.kind;
        switch (kind) {
        // Kind 1 also asks the parent to reapply insets once the view is visible, so its margins
        // and the status guard are recomputed.
        case 1:
            PopupHost host = (PopupHost) target;
            host.actionView.setVisibility(View.VISIBLE);
            if (host.actionView.getParent() instanceof View) {
                View parent = (View) host.actionView.getParent();
                WeakHashMap viewMap = KeyDispatchHelper.viewMap;
                Api21ViewInsets.requestApplyInsets(parent);
            }
            break;
        case 0:
            PopupShowTask task = (PopupShowTask) target;
            task.host.actionView.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }
    }
}
