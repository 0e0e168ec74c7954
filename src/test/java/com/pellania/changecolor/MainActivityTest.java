/*
 * Checks MainActivity's first screen, its drawer menu and its back handling under Robolectric.
 * Each test starts the activity with no shared intent after "kst" is set to false. Assertions go
 * through the activity's getCurrentFragment and fragment tags, with AppRun.settle letting pending
 * transactions run first.
 */
package com.pellania.changecolor;

import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.navigation.NavigationView;
import com.pellania.changecolor.ui.fragments.HelpFragment;
import com.pellania.changecolor.ui.fragments.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start (issue 3): home screen, drawer, back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

    @Before
    public void tutorialSeen() {
        // commit stores the value synchronously before each test starts the activity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("kst", false).commit();
    }

    @Test
    public void startsOnTheHomeScreenWithItsDrawer() {
        MainActivity activity = AppRun.start(null);

        assertTrue(activity.getCurrentFragment(false) instanceof MainFragment);
        assertTrue(activity.findViewById(R.id.but_pick_a_photo).isShown());
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // Only the presence of these drawer items is checked, not whether each one is visible or
        // enabled.
        for (int id : new int[]{R.id.nav_new_project, R.id.nav_save, R.id.nav_save_as, R.id.nav_export,
                R.id.destination_my_projects, R.id.destination_my_images, R.id.nav_screen_rotation,
                R.id.nav_swipe_right, R.id.nav_help}) {
            assertNotNull(drawer.findItem(id));
        }
    }

    @Test
    public void aDrawerItemReachesTheHomeScreen() {
        MainActivity activity = AppRun.start(null);

        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_help, 0);
        AppRun.settle(activity);

        assertTrue(activity.getCurrentFragment(false) instanceof HelpFragment);
    }

    @Test
    public void backWithoutAPhotoAsksBeforeLeaving() {
        MainActivity activity = AppRun.start(null);

        // Back with no photo loaded must not finish the activity straight away.
        activity.onBackPressed();
        AppRun.settle(activity);
        assertFalse(activity.isFinishing());
        // The exit dialog is found by its "ExitWithAdDialog" tag, and its ok button is checked to
        // read the yes string.
        DialogFragment exit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ExitWithAdDialog");
        View yes = exit.requireView().findViewById(R.id.ok);
        assertEquals(activity.getString(R.string.yes), ((Button) yes).getText().toString());

        yes.performClick();
        // isFinishing is checked right after the click, with no settle in between.
        assertTrue(activity.isFinishing());
    }
}
