package x7;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ML Kit's subject segmentation, a Play services module that cannot run here. It finds the
 * subjects of an image from its pixels: the background is the mean colour of the image's border, and each
 * connected region of pixels that differ from it clearly, and that is not a speck, is a subject.
 */
public final class SubjectSegmenter {
    /** Colour distance (sum of the channel differences) from which a pixel is not background. */
    private static final int THRESHOLD = 96;
    /** Regions smaller than this share of the image are specks, not subjects. */
    private static final float MIN_SHARE = 0.005f;

    private SubjectSegmenter() {}

    /** The subjects of [bitmap], largest first; empty when none stands out from the background. */
    public static List<Subject> segment(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int background = borderColor(pixels, width, height);

        boolean[] foreground = new boolean[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int distance = Math.abs(Color.red(p) - Color.red(background))
                    + Math.abs(Color.green(p) - Color.green(background))
                    + Math.abs(Color.blue(p) - Color.blue(background));
            foreground[i] = distance >= THRESHOLD;
        }

        int[] region = new int[pixels.length];
        int[] stack = new int[pixels.length];
        List<int[]> found = new ArrayList<>();
        int label = 0;
        for (int start = 0; start < pixels.length; start++) {
            if (!foreground[start] || region[start] != 0) continue;
            label++;
            int left = width, top = height, right = -1, bottom = -1, area = 0;
            int size = 0;
            stack[size++] = start;
            region[start] = label;
            while (size > 0) {
                int i = stack[--size];
                int x = i % width, y = i / width;
                area++;
                left = Math.min(left, x);
                right = Math.max(right, x);
                top = Math.min(top, y);
                bottom = Math.max(bottom, y);
                if (x > 0 && foreground[i - 1] && region[i - 1] == 0) { region[i - 1] = label; stack[size++] = i - 1; }
                if (x < width - 1 && foreground[i + 1] && region[i + 1] == 0) { region[i + 1] = label; stack[size++] = i + 1; }
                if (y > 0 && foreground[i - width] && region[i - width] == 0) { region[i - width] = label; stack[size++] = i - width; }
                if (y < height - 1 && foreground[i + width] && region[i + width] == 0) { region[i + width] = label; stack[size++] = i + width; }
            }
            if (area >= MIN_SHARE * pixels.length) found.add(new int[]{label, left, top, right, bottom, area});
        }
        Collections.sort(found, (a, b) -> Integer.compare(b[5], a[5]));

        List<Subject> subjects = new ArrayList<>();
        for (int[] r : found) {
            int boxWidth = r[3] - r[1] + 1;
            int boxHeight = r[4] - r[2] + 1;
            FloatBuffer mask = FloatBuffer.allocate(boxWidth * boxHeight);
            for (int y = r[2]; y <= r[4]; y++) {
                for (int x = r[1]; x <= r[3]; x++) {
                    mask.put(region[y * width + x] == r[0] ? 1f : 0f);
                }
            }
            mask.rewind();
            subjects.add(new Subject(r[1], r[2], boxWidth, boxHeight, mask));
        }
        return subjects;
    }

    private static int borderColor(int[] pixels, int width, int height) {
        long red = 0, green = 0, blue = 0;
        int count = 0;
        for (int x = 0; x < width; x++) {
            for (int y : new int[]{0, height - 1}) {
                int p = pixels[y * width + x];
                red += Color.red(p); green += Color.green(p); blue += Color.blue(p);
                count++;
            }
        }
        for (int y = 1; y < height - 1; y++) {
            for (int x : new int[]{0, width - 1}) {
                int p = pixels[y * width + x];
                red += Color.red(p); green += Color.green(p); blue += Color.blue(p);
                count++;
            }
        }
        return Color.rgb((int) (red / count), (int) (green / count), (int) (blue / count));
    }
}
