/*
 * Restores a saved mask from app storage, as a coroutine body. It looks for dyn_mask.png in the
 * currProj folder of the files directory and, if the file decodes, replaces everything on the
 * renderer's maskCanvas with it. The folder is created if missing. A missing file or a failed
 * decode leaves the mask untouched and still returns Unit.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

import java.io.File;

public final class LoadDynamicMask extends SuspendLambda implements Function2<Object, Object, Object> {
	public final Context context;
	public final BlurRenderer renderer;

	public LoadDynamicMask(Context context, BlurRenderer renderer, Continuation callback) {
		super(2, callback);
		this.context = context;
		this.renderer = renderer;
	}

	@Override
	public final Continuation create(Object obj, Continuation callback) {
		return new LoadDynamicMask(this.context, this.renderer, callback);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		LoadDynamicMask loadDynamicMask = (LoadDynamicMask) create((CoroutineScope) obj, (Continuation) obj2);
		Unit unitResult = Unit.INSTANCE;
		loadDynamicMask.invokeSuspend(unitResult);
		return unitResult;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		Context context = this.context;
		Intrinsics.checkNotNullParameter(context, "context");
		File projectDir = new File(context.getFilesDir(), "currProj");
		if (!projectDir.exists()) {
			// mkdir's result is not checked; if it fails, the exists check below finds no file.
			projectDir.mkdir();
		}
		File maskFile = new File(projectDir, "dyn_mask.png");
		if (maskFile.exists()) {
			// decodeFile returns null instead of throwing when the file cannot be decoded, and the
			// null check below handles that.
			Bitmap mask = BitmapFactory.decodeFile(maskFile.getAbsolutePath());
			if (mask != null) {
				BlurRenderer renderer = this.renderer;
				Canvas canvas = renderer.maskCanvas;
				Intrinsics.checkNotNull(canvas);
				canvas.drawColor(0, PorterDuff.Mode.CLEAR);
				Canvas canvas2 = renderer.maskCanvas;
				Intrinsics.checkNotNull(canvas2);
				// Drawn unscaled at the origin with renderer.paint, so a saved mask of a different
				// size either covers only part of the canvas or is clipped.
				canvas2.drawBitmap(mask, 0.0f, 0.0f, renderer.paint);
			}
		}
		return Unit.INSTANCE;
	}
}
