package app.blur;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RatingPrompt {
	public final AppCompatActivity activity;
	public final SharedPreferences preferences;

	public RatingPrompt(AppCompatActivity baseActivity) {
		Intrinsics.checkNotNullParameter(baseActivity, "activity");
		this.activity = baseActivity;
		SharedPreferences sharedPreferences = baseActivity.getSharedPreferences("AppRater", Context.MODE_PRIVATE);
		Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
		this.preferences = sharedPreferences;
	}
}
