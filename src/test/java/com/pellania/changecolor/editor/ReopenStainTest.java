package com.pellania.changecolor.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pellania.changecolor.AppRun;
import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.R;
import com.pellania.changecolor.views.StainView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import app.ads.ProjectViewModel;
import app.blur.MaskConfig;
import app.ui.actions.StainsPickerAdapter;

import static com.pellania.changecolor.editor.MarkAreaTest.drag;
import static com.pellania.changecolor.editor.MarkAreaTest.marked;
import static com.pellania.changecolor.editor.MarkAreaTest.press;
import static com.pellania.changecolor.editor.MarkAreaTest.pressMenu;
import static com.pellania.changecolor.editor.MarkAreaTest.state;
import static com.pellania.changecolor.editor.MarkAreaTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Issue 8, reopening a coloured area by tapping it. Two stains are made through the app: a horizontal
 * one (across x 20..100 at y 100), then a vertical one (across y 60..140 at x 60), whose marks the first
 * gives up where they cross (photo pixels).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReopenStainTest {
    private static final int RED = 0x80D81B60;
    private static final int BLUE = 0x801E88E5;
    private MainActivity activity;
    private MaskConfig across;
    private MaskConfig down;

    @Before
    public void makeTwoStains() throws Exception {
        activity = MarkAreaTest.openSharedPhoto();
        // "Do not ask again" was ticked in the confirmation of apply
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("afc", true).commit();
        across = stain(RED, 200, 20, 100, 100, 100);
        down = stain(BLUE, 120, 60, 60, 60, 140);
        assertEquals(2, activity.getViewModel().tiles.size());
        // The pen as it is after other work
        MainActivity.penColor = 0x8043A047;
        MainActivity.penAlpha = 50;
    }

    @Test
    public void tapOutsideChangesNothingTapInsideOneStainReopensIt() {
        tap(activity, 200, 40);
        assertEquals(1, state(activity));
        assertNull(activity.getViewModel().currentTile);
        assertEquals(0x8043A047, MainActivity.penColor);
        assertEquals(50, MainActivity.penAlpha);
        assertFalse(activity.findViewById(R.id.rv_stains_picker).isShown());

        // Where they cross: inside both stains' bounds, but only the later one is there
        tap(activity, 60, 100);
        assertFalse(activity.findViewById(R.id.rv_stains_picker).isShown());
        assertReopened(down, BLUE, 120, 60);
    }

    @Test
    public void tapWhereTwoOverlapShowsBothAndTheChosenOneOpens() {
        // Their soft edges overlap beside the crossing
        int x = 40;
        while (x < 80 && !(markedIn(across, x, 100) && markedIn(down, x, 100))) x++;
        assertTrue("the stains overlap", x < 80);
        tap(activity, x, 100);

        RecyclerView strip = activity.findViewById(R.id.rv_stains_picker);
        assertTrue(strip.isShown());
        List<?> shown = ((StainsPickerAdapter) strip.getAdapter()).differ.getCurrentList();
        assertEquals(2, shown.size());
        assertTrue(shown.contains(across) && shown.contains(down));
        assertEquals(1, state(activity));
        assertEquals(2, strip.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertNotNull("thumbnail", ((StainView) strip.getChildAt(i).findViewById(R.id.stain_view)).getBitmap());
        }

        View row = strip.getChildAt(shown.indexOf(across)).findViewById(R.id.row_container);
        row.performClick();
        AppRun.settle(activity);
        assertFalse(strip.isShown());
        assertReopened(across, RED, 200, 30);
    }

    /** Marks a stroke with the brush in [color] at [alpha] and applies it: the new stain. */
    private MaskConfig stain(int color, int alpha, float x0, float y0, float x1, float y1) {
        MainActivity.penColor = color;
        press(activity, R.id.but_brush);
        MainActivity.penAlpha = alpha;
        drag(activity, x0, y0, x1, y1);
        pressMenu(activity, R.id.action_ok);
        assertEquals(1, state(activity));
        List<MaskConfig> tiles = activity.getViewModel().tiles;
        return tiles.get(tiles.size() - 1);
    }

    /** [stain] is open for editing, in its colour and opacity, its marks back on the mask (at [x], 100). */
    private void assertReopened(MaskConfig stain, int color, int alpha, int x) {
        ProjectViewModel viewModel = activity.getViewModel();
        assertEquals(2, state(activity));
        assertSame(stain, viewModel.currentTile);
        assertEquals(color, MainActivity.penColor);
        assertEquals(alpha, MainActivity.penAlpha);
        assertTrue("its marks are on the mask again", marked(viewModel.renderer.maskBitmap, x, 100));
    }

    private static boolean markedIn(MaskConfig stain, int x, int y) {
        Bitmap file = BitmapFactory.decodeFile(stain.maskPath);
        return stain.maskBounds.contains(x, y) && marked(file, x - stain.maskBounds.left, y - stain.maskBounds.top);
    }
}
