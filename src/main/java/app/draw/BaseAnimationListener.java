package app.draw;

import android.view.View;

import app.view.AnimationListener;

public abstract class BaseAnimationListener implements AnimationListener {

	@Override
	public void onAnimationStart(View view) {
	}

	@Override
	public void onAnimationCancel(View view) {
	}
}
