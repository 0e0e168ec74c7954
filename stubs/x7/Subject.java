package x7;

import java.nio.FloatBuffer;

/**
 * Stand-in for one subject found by ML Kit's subject segmentation
 * (com.google.mlkit.vision.segmentation.subject.Subject), which cannot run here: where the subject
 * lies in the segmented image and, for each pixel of that box, how sure the segmenter is that it
 * belongs to the subject (0 to 1, row by row).
 */
public final class Subject {
    private final int startX;
    private final int startY;
    private final int width;
    private final int height;
    private final FloatBuffer confidenceMask;

    public Subject(int startX, int startY, int width, int height, FloatBuffer confidenceMask) {
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.confidenceMask = confidenceMask;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** width * height confidences, row by row. */
    public FloatBuffer getConfidenceMask() {
        return confidenceMask;
    }
}
