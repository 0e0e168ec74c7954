/*
 * Draws a cut corner as one straight line from (0, size) to (size, 0), where size is extent times
 * scale.
 */
package app.path;

import com.google.android.material.shape.ShapePath;

import com.google.android.material.shape.CornerTreatment;

public final class ArcPathEffect extends CornerTreatment {

    @Override
    public final void getCornerPath(float scale, float extent, ShapePath pathParams) {
        pathParams.reset(0.0f, extent * scale, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double extentValue = extent;
        double scaleValue = scale;
        // sin 90° is 1 and sin 0° is 0, so extent 10 and scale 2 end the line at (20, 0).
        pathParams.lineTo((float) (sin * extentValue * scaleValue), (float) (Math.sin(Math.toRadians(0.0f)) * extentValue * scaleValue));
    }
}
