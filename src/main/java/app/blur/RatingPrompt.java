/*
 * Holds the activity and its SharedPreferences file named AppRater, opened once in the
 * constructor. MODE_PRIVATE limits access to this app, and the class does nothing else.
 */
package app.blur;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RatingPrompt {
	public final AppCompatActivity activity;
	public final SharedPreferences preferences;

	public RatingPrompt(AppCompatActivity activity) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		this.activity = activity;
		SharedPreferences sharedPreferences = activity.getSharedPreferences("AppRater", Context.MODE_PRIVATE);
		Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
		this.preferences = sharedPreferences;
	}
}
