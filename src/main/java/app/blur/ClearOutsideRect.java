package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import com.google.android.gms.internal.ads.is0;

import checks.NullChecks;
import core.UnitResult;
import coroutine.SuspendTask;
import functions.TwoArgFunction;
import scope.TaskScope;
import suspension.ResumeCallback;

public final class ClearOutsideRect extends SuspendTask implements TwoArgFunction {
	public final BlurRenderer renderer;
	public final Rect rect;
	public final Bitmap bitmap;

	public ClearOutsideRect(BlurRenderer blurRenderer, Rect rect, Bitmap bitmap, ResumeCallback callback) {
		super(callback);
		this.renderer = blurRenderer;
		this.rect = rect;
		this.bitmap = bitmap;
	}

	@Override
	public final ResumeCallback create(Object obj, ResumeCallback callback) {
		return new ClearOutsideRect(this.renderer, this.rect, this.bitmap, callback);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		ClearOutsideRect clearOutsideRect = (ClearOutsideRect) create((TaskScope) obj, (ResumeCallback) obj2);
		UnitResult unitResult = UnitResult.instance;
		clearOutsideRect.invokeSuspend(unitResult);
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
		// Paint black everywhere outside the target rectangle
		Rect rect = new Rect();
		Paint paint = new Paint();
		paint.setColor(-16777216);
		Rect rect2 = this.rect;
		rect.left = 0;
		rect.top = 0;
		rect.right = rect2.left;
		rect.bottom = canvas2.getHeight();
		canvas2.drawRect(rect, paint);
		rect.left = 0;
		rect.top = 0;
		rect.right = canvas2.getWidth();
		rect.bottom = rect2.top;
		canvas2.drawRect(rect, paint);
		rect.left = rect2.right;
		rect.top = 0;
		rect.right = canvas2.getWidth();
		rect.bottom = canvas2.getHeight();
		canvas2.drawRect(rect, paint);
		rect.left = 0;
		rect.top = rect2.bottom;
		rect.right = canvas2.getWidth();
		rect.bottom = canvas2.getHeight();
		canvas2.drawRect(rect, paint);
		Canvas canvas3 = this.renderer.shadowCanvas;
		NullChecks.checkNotNull(canvas3);
		canvas3.drawBitmap(this.bitmap, (Rect) null, this.rect, (Paint) null);
		return UnitResult.instance;
	}
}
