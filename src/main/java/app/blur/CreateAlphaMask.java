/*
 * Copies the renderer's maskBitmap into a separate alpha-only bitmap, maskCopy, as a coroutine
 * body. On first use it allocates maskCopy at maskBitmap's size with ALPHA_8 config and wraps it
 * in maskCopyCanvas, and later runs reuse both. Each run clears maskCopy and draws maskBitmap at
 * the origin, keeping only alpha. DrawMaskBuffer requires maskCopy to exist, so this must have run
 * first. maskBitmap must be non-null.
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

public final class CreateAlphaMask extends SuspendLambda implements Function2<Object, Object, Object> {
	public final BlurRenderer renderer;

	public CreateAlphaMask(BlurRenderer renderer, Continuation callback) {
		super(2, callback);
		this.renderer = renderer;
	}

	@Override
	public final Continuation create(Object obj, Continuation callback) {
		return new CreateAlphaMask(this.renderer, callback);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		CreateAlphaMask createAlphaMask = (CreateAlphaMask) create((CoroutineScope) obj, (Continuation) obj2);
		Unit unitResult = Unit.INSTANCE;
		createAlphaMask.invokeSuspend(unitResult);
		return unitResult;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		BlurRenderer renderer = this.renderer;
		// The copy is sized from maskBitmap only when it is first created, and later runs do not
		// check the dimensions again.
		if (renderer.maskCopy == null) {
			Bitmap bitmap = renderer.maskBitmap;
			Intrinsics.checkNotNull(bitmap);
			int width = bitmap.getWidth();
			Bitmap bitmap2 = renderer.maskBitmap;
			Intrinsics.checkNotNull(bitmap2);
			renderer.maskCopy = Bitmap.createBitmap(width, bitmap2.getHeight(), Bitmap.Config.ALPHA_8);
			Bitmap bitmap3 = renderer.maskCopy;
			Intrinsics.checkNotNull(bitmap3);
			renderer.maskCopyCanvas = new Canvas(bitmap3);
		}
		Canvas canvas = renderer.maskCopyCanvas;
		Intrinsics.checkNotNull(canvas);
		// Clearing is needed because a null paint blends over the existing alpha. Without it,
		// areas erased from maskBitmap since the last copy would stay set in maskCopy.
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		Canvas canvas2 = renderer.maskCopyCanvas;
		Intrinsics.checkNotNull(canvas2);
		Bitmap bitmap4 = renderer.maskBitmap;
		Intrinsics.checkNotNull(bitmap4);
		canvas2.drawBitmap(bitmap4, 0.0f, 0.0f, null);
		return Unit.INSTANCE;
	}
}
