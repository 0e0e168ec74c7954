package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import com.google.android.gms.internal.ads.is0;

import checks.NullChecks;
import core.UnitResult;
import coroutine.SuspendTask;
import functions.TwoArgFunction;
import scope.TaskScope;
import suspension.ResumeCallback;

public final class DrawSourceBitmap extends SuspendTask implements TwoArgFunction {
	public final BlurRenderer renderer;

	public DrawSourceBitmap(BlurRenderer blurRenderer, ResumeCallback callback) {
		super(callback);
		this.renderer = blurRenderer;
	}

	@Override
	public final ResumeCallback create(Object obj, ResumeCallback callback) {
		return new DrawSourceBitmap(this.renderer, callback);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		DrawSourceBitmap drawSourceBitmap = (DrawSourceBitmap) create((TaskScope) obj, (ResumeCallback) obj2);
		UnitResult unitResult = UnitResult.instance;
		drawSourceBitmap.invokeSuspend(unitResult);
		return unitResult;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		is0.X(obj);
		Canvas canvas = this.renderer.shadowCanvas;
		NullChecks.checkNotNull(canvas);
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		Canvas canvas2 = this.renderer.shadowCanvas;
		NullChecks.checkNotNull(canvas2);
		Bitmap bitmap = this.renderer.maskBitmap;
		NullChecks.checkNotNull(bitmap);
		canvas2.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
		return UnitResult.instance;
	}
}
