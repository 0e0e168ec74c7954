/*
 * Checks the drawer's help screen links, the rotation and swipe lock dialogs, and the first-run
 * tutorial through MainActivity under Robolectric. Most tests start with "kst" set to false, open
 * a drawer item with performIdentifierAction, and act on the dialog fragment found by its tag.
 * AppRun.settle runs after every step so that fragment transactions and dialogs are in place
 * before the next lookup. The swipe and tutorial tests start a second activity to check that the
 * choice is still in effect on the new start.
 */
package com.pellania.changecolor;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Help, the screen-rotation and swipe locks, and the tutorial (issue 13). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HelpAndLocksTest {

    private static MainActivity startWithoutTutorial() {
        // Unlike tutorialShowsUntilUnderstood, this writes false under "kst" before starting, and
        // commit makes it visible to the new activity at once.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("kst", false).commit();
        return AppRun.start(null);
    }

    private static void drawerItem(MainActivity activity, int id) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        // Settling lets the fragment or dialog opened by the item attach before the caller looks
        // it up.
        AppRun.settle(activity);
    }

    /** Opens a lock option from the drawer and picks its first (lock) or second (unlock) choice. */
    private static void choose(MainActivity activity, int drawerId, String tag, int option) {
        drawerItem(activity, drawerId);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The option id, option_first or option_second, is clicked inside the dialog's own view,
        // found through its tag.
        dialog.requireView().findViewById(option).performClick();
        AppRun.settle(activity);
    }

    @Test
    public void helpLinksOpenTheirPages() {
        MainActivity activity = startWithoutTutorial();
        drawerItem(activity, R.id.nav_help);

        TextView example = activity.findViewById(R.id.example_of_use);
        TextView privacy = activity.findViewById(R.id.privacy_policy);
        assertEquals(activity.getString(R.string.watch_an_example), example.getText().toString());
        assertEquals(activity.getString(R.string.privacy_policy), privacy.getText().toString());

        ((Spanned) example.getText()).getSpans(0, example.length(), URLSpan.class)[0].onClick(example);
        Intent exampleIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, exampleIntent.getAction());
        // Only the action and the https scheme are checked for this link, not its full address.
        assertEquals("https", exampleIntent.getData().getScheme());

        // The privacy text is clicked as a whole view. The resulting intent must carry exactly the
        // privacy_policy_url string.
        privacy.performClick();
        Intent privacyIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacyIntent.getAction());
        assertEquals(activity.getString(R.string.privacy_policy_url), privacyIntent.getDataString());
    }

    @Test
    public void rotationLockFixesAndFreesTheOrientation() {
        MainActivity activity = startWithoutTutorial();

        choose(activity, R.id.nav_screen_rotation, "ScreenRotationDialog", R.id.option_first);
        // The first option fixes the orientation as SCREEN_ORIENTATION_LOCKED, and the second
        // option later frees it as SCREEN_ORIENTATION_SENSOR.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, activity.getRequestedOrientation());

        choose(activity, R.id.nav_screen_rotation, "ScreenRotationDialog", R.id.option_second);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
    }

    @Test
    public void swipeLockKeepsTheDrawerClosedAcrossStarts() {
        MainActivity activity = startWithoutTutorial();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);

        choose(activity, R.id.nav_swipe_right, "SwipeDialog", R.id.option_first);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        // A fresh activity, started without the dialog being used again, must still have the
        // drawer locked closed.
        MainActivity again = AppRun.start(null);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                ((DrawerLayout) again.findViewById(R.id.drawer_layout)).getDrawerLockMode(GravityCompat.START));

        // The unlock choice is made in the second activity, and it is checked there.
        choose(again, R.id.nav_swipe_right, "SwipeDialog", R.id.option_second);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED,
                ((DrawerLayout) again.findViewById(R.id.drawer_layout)).getDrawerLockMode(GravityCompat.START));
    }

    @Test
    public void tutorialShowsUntilUnderstood() {
        // No "kst" write happens here, so this start shows the tutorial container.
        MainActivity activity = AppRun.start(null);
        assertNotNull(activity.findViewById(R.id.tutorial_container));

        activity.findViewById(R.id.tutorial_understood).performClick();
        AppRun.settle(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.settle(activity);
        assertNull(activity.findViewById(R.id.tutorial_container));

        // A new start after confirming no longer adds the tutorial container.
        assertNull(AppRun.start(null).findViewById(R.id.tutorial_container));
    }
}
