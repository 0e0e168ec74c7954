package app.export;

import android.graphics.Bitmap;

import java.nio.FloatBuffer;

import app.ads.SubjectKey;

/**
 * Cuts a found subject out of the image it was found in (the framed area of the photo).
 */
public final class ImageExporter {
    private ImageExporter() {}

    /**
     * @param key      the subject, with the size of the image the segmenter was given
     * @param source   that image (or a copy of it at another size); the result has its size
     * @param inverse  false: the subject; true: everything in the image but the subject
     * @param maskOnly true: only the coverage, as black with alpha; false: the image's own pixels
     *                 where covered
     * @param minAlpha coverage below this (0..255) counts as not covered
     */
    public static Bitmap export(SubjectKey key, Bitmap source, boolean inverse, boolean maskOnly, int minAlpha) {
        int width = source != null ? source.getWidth() : key.width;
        int height = source != null ? source.getHeight() : key.height;
        int[] pixels = new int[width * height];
        if (!maskOnly) {
            source.getPixels(pixels, 0, width, 0, 0, width, height);
        }
        x7.Subject subject = key.subject;
        FloatBuffer confidence = subject.getConfidenceMask();
        float scaleX = (float) key.width / width;
        float scaleY = (float) key.height / height;
        for (int y = 0; y < height; y++) {
            int maskY = (int) (y * scaleY) - subject.getStartY();
            for (int x = 0; x < width; x++) {
                int maskX = (int) (x * scaleX) - subject.getStartX();
                float covered = 0f;
                if (maskX >= 0 && maskY >= 0 && maskX < subject.getWidth() && maskY < subject.getHeight()) {
                    covered = confidence.get(maskY * subject.getWidth() + maskX);
                }
                int alpha = Math.round(covered * 255);
                if (inverse) {
                    alpha = 255 - alpha;
                }
                if (alpha < minAlpha) {
                    alpha = 0;
                }
                int i = y * width + x;
                if (maskOnly) {
                    pixels[i] = alpha << 24;
                } else {
                    int pixelAlpha = (pixels[i] >>> 24) * alpha / 255;
                    pixels[i] = (pixelAlpha << 24) | (pixels[i] & 0xFFFFFF);
                }
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
