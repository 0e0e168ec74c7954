/*
 * Adapter for ViewPropertyAnimatorListener: the start and cancel callbacks do nothing, so
 * subclasses supply onAnimationEnd.
 */
package app.draw;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

public abstract class BaseAnimationListener implements ViewPropertyAnimatorListener {

	@Override
	public void onAnimationStart(View view) {
	}

	@Override
	public void onAnimationCancel(View view) {
	}
}
