/*
 * Each test opens a 200×200 grey photo through EditorSession and brushes a vertical line at x =
 * 100, then recolours that line through the picker's hue bar, the hex field, the opacity ruler or
 * the recent-colours strip. It checks MainActivity's pen statics and two shown pixels: (100, 100)
 * on the line and (10, 100) beside it. Undo, redo and a restart are pressed through the toolbar
 * and the session, as a user would.
 */
package com.pellania.changecolor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.pellania.changecolor.views.ColorPicker;
import com.pellania.changecolor.views.RecentColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Issue 7: the colour and opacity of the marked area, the recent colours, undo and redo. A grey photo is
 * shared to the app, the brush marks a vertical line through it, and the colour goes on through the menu
 * and the picker's views.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AreaColorTest {
    private static final int GREY = Color.rgb(128, 128, 128);

    private EditorSession session;

    /** Opens the grey photo and marks, with the brush, a line from (100, 20) to (100, 180). */
    private void markLine() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(GREY);
        session = EditorSession.open(photo);
        session.click(R.id.but_brush);
        // The drag below is only made once the brush button has put the home screen in state 2.
        session.waitFor(() -> session.state() == 2);
        // viewPoint maps photo pixels to RenderView pixels through the view model's dirtyRect and
        // scale, so the stroke lands on photo column 100 whatever the screen size.
        float[] from = session.viewPoint(100, 20);
        float[] to = session.viewPoint(100, 180);
        // The middle point gives the stroke a move event between down and up; all three points
        // share from[0], so the line stays vertical.
        session.drag(session.activity.findViewById(R.id.render_view), from[0], from[1], from[0], (from[1] + to[1]) / 2, to[0], to[1]);
    }

    /**
     * Photo pixel (100, 100) is halfway along the brushed line.
     */
    private int inside() {
        return session.shownPixel(100, 100);
    }

    /**
     * Photo pixel (10, 100) is 90 pixels left of the line, and every test expects it to stay GREY.
     */
    private int outside() {
        return session.shownPixel(10, 100);
    }

    private static float hue(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[0];
    }

    /**
     * Setting the text fires the field's text watchers; settle then lets the app finish the
     * recolouring before the caller checks pixels.
     */
    private void typeHex(String text) {
        EditText hex = session.activity.findViewById(R.id.html_color);
        hex.setText(text);
        session.settle();
    }

    /** Chooses a colour by its hex text and confirms it (the picker's OK). */
    private void chooseColor(String text) {
        session.pressMenu(R.id.action_choose_color);
        typeHex(text);
        session.click(R.id.but_ok_color_picker);
    }

    @Test
    public void aColourChosenOnThePickerTurnsTheMarkedAreaToItsHueAndLeavesTheRestAlone() throws Exception {
        markLine();
        session.pressMenu(R.id.action_choose_color);
        ColorPicker picker = session.activity.findViewById(R.id.color_picker);
        // moveSlider turns x into position = x − edgeMargin, clamped to 0..width − 2·edgeMargin −
        // 1. So this x puts the slider a third of the way along the bar, which the test expects to
        // be hue 120 (green).
        float x = picker.edgeMargin + (picker.getWidth() - 2 * picker.edgeMargin - 1) / 3f;
        // onDown takes round(y / row) as the bar index, so y = one row height picks bar 1, the hue
        // bar.
        float y = picker.getHeight() / picker.rowDivisor;
        session.drag(picker, x, y);

        assertEquals(120f, hue(MainActivity.penColor), 1f);
        // The shown pixel gets a wider tolerance than the pen colour, since it is the rendered
        // result.
        assertEquals(120f, hue(inside()), 2f);
        assertEquals(GREY, outside());
    }

    @Test
    public void aColourTypedAsHexTextDoesTheSameAndTextThatIsNoColourChangesNothing() throws Exception {
        markLine();
        session.pressMenu(R.id.action_choose_color);
        typeHex("0000FF");
        assertEquals(240f, hue(inside()), 2f);
        assertEquals(GREY, outside());

        int shown = inside();
        int pen = MainActivity.penColor;
        // "00GG00" is rejected by Color.parseColor, and "00FF0" has only five characters, so the
        // watcher returns early for both.
        typeHex("00GG00");
        typeHex("00FF0");
        assertEquals(pen, MainActivity.penColor);
        assertEquals(shown, inside());
    }

    @Test
    public void opacityZeroShowsTheOriginalPixelsAndUndoBringsTheOpacityBack() throws Exception {
        markLine();
        int tinted = inside();
        assertFalse(tinted == GREY);

        session.pressMenu(R.id.action_opacity);
        View ruler = session.activity.findViewById(R.id.ruler);
        // Dragging right gives onScroll a negative distanceX, so scrollOffset falls and is clamped
        // at minScroll. The test expects that end of the ruler to be opacity 0.
        session.drag(ruler, ruler.getWidth() / 2f, ruler.getHeight() / 2f, ruler.getWidth() * 20f, ruler.getHeight() / 2f);
        // The ruler reports its value while drawing (computeScroll), so a frame is needed before
        // the pixel shows the new opacity.
        session.frame();
        assertEquals(GREY, inside());
        session.pressMenu(R.id.action_ok);
        assertEquals(0, MainActivity.penAlpha);

        session.pressMenu(R.id.action_undo);
        assertEquals(tinted, inside());
    }

    @Test
    public void undoBringsBackThePreviousColourAndRedoTheNewOne() throws Exception {
        markLine();
        // Each confirmed colour is its own history step, so one undo goes back from blue to green.
        chooseColor("00FF00");
        chooseColor("0000FF");
        assertEquals(240f, hue(inside()), 2f);

        session.pressMenu(R.id.action_undo);
        assertEquals(120f, hue(inside()), 2f);
        session.pressMenu(R.id.action_redo);
        assertEquals(240f, hue(inside()), 2f);
        Toolbar toolbar = session.activity.findViewById(R.id.toolbar);
        assertFalse("nothing left to redo", toolbar.getMenu().findItem(R.id.action_redo).isEnabled());
    }

    @Test
    public void recentColoursKeepTheLastPicksNewestFirstAcrossARestartAndATapChoosesOne() throws Exception {
        markLine();
        chooseColor("FF0000");
        int red = MainActivity.penColor;
        chooseColor("00FF00");
        int green = MainActivity.penColor;
        chooseColor("0000FF");
        int blue = MainActivity.penColor;

        // A tap on the second recent colour chooses it again
        session.pressMenu(R.id.action_choose_color);
        RecentColors recent = session.activity.findViewById(R.id.recent_colors);
        // (int)(1.5·h / h) = 1 selects the second box. Newest first, that is green, and a down/up
        // with no move is a single tap.
        session.drag(recent, recent.getHeight() * 1.5f, recent.getHeight() / 2f);
        assertEquals(green, MainActivity.penColor);
        assertEquals(120f, hue(inside()), 2f);
        session.click(R.id.but_ok_color_picker);

        session.restart();
        RecentColors restored = session.activity.findViewById(R.id.recent_colors);
        // The tap on green is added at the front without removing the older green, so duplicates
        // stay in the list.
        assertArrayEquals(new Integer[]{green, blue, green, red}, restored.getColors().toArray(new Integer[0]));
    }
}
