/*
 * Rebuilds the renderer's shadow canvas as a coroutine body, so that only one rectangle shows a
 * bitmap and everything around it is opaque black. invokeSuspend clears the canvas to transparent,
 * paints four black bands to the left of, above, right of and below the rectangle, then scales the
 * bitmap into it. invoke calls create to get a fresh instance bound to the given continuation,
 * runs it without suspending and returns Unit. renderer.shadowCanvas must be non-null before this
 * runs.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class ClearOutsideRect extends SuspendLambda implements Function2<Object, Object, Object> {
	public final BlurRenderer renderer;
	public final Rect rect;
	public final Bitmap bitmap;

	public ClearOutsideRect(BlurRenderer renderer, Rect rect, Bitmap bitmap, Continuation callback) {
		super(2, callback);
		this.renderer = renderer;
		this.rect = rect;
		this.bitmap = bitmap;
	}

	@Override
	public final Continuation create(Object obj, Continuation callback) {
		return new ClearOutsideRect(this.renderer, this.rect, this.bitmap, callback);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		ClearOutsideRect clearOutsideRect = (ClearOutsideRect) create((CoroutineScope) obj, (Continuation) obj2);
		Unit unitResult = Unit.INSTANCE;
		clearOutsideRect.invokeSuspend(unitResult);
		return unitResult;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		Canvas canvas = this.renderer.shadowCanvas;
		Intrinsics.checkNotNull(canvas);
		// Clearing first matters: without it, pixels inside the rectangle left from an earlier
		// draw would still show wherever the bitmap is transparent.
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		Canvas canvas2 = this.renderer.shadowCanvas;
		Intrinsics.checkNotNull(canvas2);
		// Paint black everywhere outside the target rectangle
		Rect rect = new Rect();
		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		Rect rect2 = this.rect;
		// The bands overlap at the corners, which does no harm because all are the same opaque
		// colour. Example: on a 100x80 canvas with rect (20,10,60,50), the bands are (0,0,20,80),
		// (0,0,100,10), (60,0,100,80) and (0,50,100,80).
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
		Intrinsics.checkNotNull(canvas3);
		// A null source rect draws the whole bitmap, scaled to fill this.rect, and a null paint
		// uses default source-over blending.
		canvas3.drawBitmap(this.bitmap, null, this.rect, null);
		return Unit.INSTANCE;
	}
}
