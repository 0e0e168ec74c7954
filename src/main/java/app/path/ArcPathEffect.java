package app.path;

import app.path.t_2;

import app.draw.y_2;

public final class ArcPathEffect extends y_2 {

    @Override
    public final void c(float scale, float extent, t_2 pathParams) {
        pathParams.d(extent * scale, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double extentValue = extent;
        double scaleValue = scale;
        pathParams.c((float) (sin * extentValue * scaleValue), (float) (Math.sin(Math.toRadians(0.0f)) * extentValue * scaleValue));
    }
}
