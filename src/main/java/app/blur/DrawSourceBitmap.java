/*
 * Resets the renderer's shadow canvas to hold exactly the current maskBitmap, as a coroutine body:
 * it clears the canvas to transparent and draws maskBitmap unscaled at the top-left. Unlike
 * ClearOutsideRect, nothing outside the bitmap is blackened, so any part of the canvas beyond the
 * bitmap's size stays transparent. shadowCanvas and maskBitmap must both be non-null.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class DrawSourceBitmap extends SuspendLambda implements Function2<Object, Object, Object> {
	public final BlurRenderer renderer;

	public DrawSourceBitmap(BlurRenderer renderer, Continuation callback) {
		super(2, callback);
		this.renderer = renderer;
	}

	@Override
	public final Continuation create(Object obj, Continuation callback) {
		return new DrawSourceBitmap(this.renderer, callback);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		DrawSourceBitmap drawSourceBitmap = (DrawSourceBitmap) create((CoroutineScope) obj, (Continuation) obj2);
		Unit unitResult = Unit.INSTANCE;
		drawSourceBitmap.invokeSuspend(unitResult);
		return unitResult;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		Canvas canvas = this.renderer.shadowCanvas;
		Intrinsics.checkNotNull(canvas);
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		Canvas canvas2 = this.renderer.shadowCanvas;
		Intrinsics.checkNotNull(canvas2);
		Bitmap bitmap = this.renderer.maskBitmap;
		Intrinsics.checkNotNull(bitmap);
		// Drawn at 0,0 with no paint, so pixels map one to one and a larger bitmap is clipped at
		// the canvas edge.
		canvas2.drawBitmap(bitmap, 0.0f, 0.0f, null);
		return Unit.INSTANCE;
	}
}
