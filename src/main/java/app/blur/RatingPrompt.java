package app.blur;

import android.content.SharedPreferences;

import base.BaseActivity;

import checks.NullChecks;

public final class RatingPrompt {
	public final BaseActivity activity;
	public final SharedPreferences preferences;

	public RatingPrompt(BaseActivity baseActivity) {
		NullChecks.checkParameter(baseActivity, "activity");
		this.activity = baseActivity;
		SharedPreferences sharedPreferences = baseActivity.getSharedPreferences("AppRater", 0);
		NullChecks.checkExpression(sharedPreferences, "getSharedPreferences(...)");
		this.preferences = sharedPreferences;
	}
}
