/*
 * Erases part of the renderer's mask using a bitmap as a stencil, as a coroutine body. The stored
 * rect is divided by scale to put it in mask coordinates, and the bitmap is drawn there on
 * maskCanvas through renderer.dstOutMode. Anti-aliasing and bitmap filtering smooth the scaled
 * edges. dstOutMode and maskCanvas must be set before this runs.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class EraseBitmapInRect extends SuspendLambda implements Function2<Object, Object, Object> {
	public final Rect rect;
	public final float scale;
	public final BlurRenderer renderer;
	public final Bitmap bitmap;

	public EraseBitmapInRect(Rect rect, float scale, BlurRenderer renderer, Bitmap bitmap, Continuation callback) {
		super(2, callback);
		this.rect = rect;
		this.scale = scale;
		this.renderer = renderer;
		this.bitmap = bitmap;
	}

	@Override
	public final Continuation create(Object obj, Continuation callback) {
		return new EraseBitmapInRect(this.rect, this.scale, this.renderer, this.bitmap, callback);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		EraseBitmapInRect eraseBitmapInRect = (EraseBitmapInRect) create((CoroutineScope) obj, (Continuation) obj2);
		Unit unitResult = Unit.INSTANCE;
		eraseBitmapInRect.invokeSuspend(unitResult);
		return unitResult;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		Paint paint;
		ResultKt.throwOnFailure(obj);
		// Each edge is divided by scale and truncated, e.g. rect (100,40,300,240) at scale 2
		// becomes (50,20,150,120). scale must be non-zero.
		Rect rect = new Rect((int) (this.rect.left / this.scale), (int) (this.rect.top / this.scale), (int) (this.rect.right / this.scale), (int) (this.rect.bottom / this.scale));
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		BlurRenderer renderer = this.renderer;
		PorterDuffXfermode dstOutMode = renderer.dstOutMode;
		// A null dstOutMode throws UninitializedPropertyAccessException before anything is drawn.
		if (dstOutMode == null) {
			Intrinsics.throwUninitializedPropertyAccessException("dstOutMode");
			throw null;
		}
		paint.setXfermode(dstOutMode);
		Canvas canvas = renderer.maskCanvas;
		Intrinsics.checkNotNull(canvas);
		canvas.drawBitmap(this.bitmap, null, rect, paint);
		paint.setXfermode(null);
		return Unit.INSTANCE;
	}
}
