package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;

import com.google.android.gms.internal.ads.is0;

import checks.NullChecks;
import core.UnitResult;
import coroutine.SuspendTask;
import functions.TwoArgFunction;
import scope.TaskScope;
import suspension.ResumeCallback;

public final class EraseBitmapInRect extends SuspendTask implements TwoArgFunction {
	public final Rect rect;
	public final float scale;
	public final BlurRenderer renderer;
	public final Bitmap bitmap;

	public EraseBitmapInRect(Rect rect, float f, BlurRenderer blurRenderer, Bitmap bitmap, ResumeCallback callback) {
		super(callback);
		this.rect = rect;
		this.scale = f;
		this.renderer = blurRenderer;
		this.bitmap = bitmap;
	}

	@Override
	public final ResumeCallback create(Object obj, ResumeCallback callback) {
		return new EraseBitmapInRect(this.rect, this.scale, this.renderer, this.bitmap, callback);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		EraseBitmapInRect eraseBitmapInRect = (EraseBitmapInRect) create((TaskScope) obj, (ResumeCallback) obj2);
		UnitResult unitResult = UnitResult.instance;
		eraseBitmapInRect.invokeSuspend(unitResult);
		return unitResult;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		Paint paint;
		is0.X(obj);
		Rect rect = new Rect((int) (this.rect.left / this.scale), (int) (this.rect.top / this.scale), (int) (this.rect.right / this.scale), (int) (this.rect.bottom / this.scale));
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		BlurRenderer blurRenderer = this.renderer;
		PorterDuffXfermode dstOutMode = blurRenderer.dstOutMode;
		if (dstOutMode == null) {
			NullChecks.throwUninitialized("dstOutMode");
			throw null;
		}
		paint.setXfermode(dstOutMode);
		Canvas canvas = blurRenderer.maskCanvas;
		NullChecks.checkNotNull(canvas);
		canvas.drawBitmap(this.bitmap, (Rect) null, rect, paint);
		paint.setXfermode((Xfermode) null);
		return UnitResult.instance;
	}
}
