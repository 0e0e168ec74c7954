package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import com.google.android.gms.internal.ads.is0;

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

	public LoadDynamicMask(Context context, BlurRenderer blurRenderer, Continuation callback) {
		super(2, callback);
		this.context = context;
		this.renderer = blurRenderer;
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
		is0.X(obj);
		Context context = this.context;
		Intrinsics.checkNotNullParameter(context, "context");
		File file = new File(context.getFilesDir(), "currProj");
		if (!file.exists()) {
			file.mkdir();
		}
		File file2 = new File(file, "dyn_mask.png");
		if (file2.exists()) {
			Bitmap decodeFile = BitmapFactory.decodeFile(file2.getAbsolutePath());
			if (decodeFile != null) {
				BlurRenderer blurRenderer = this.renderer;
				Canvas canvas = blurRenderer.maskCanvas;
				Intrinsics.checkNotNull(canvas);
				canvas.drawColor(0, PorterDuff.Mode.CLEAR);
				Canvas canvas2 = blurRenderer.maskCanvas;
				Intrinsics.checkNotNull(canvas2);
				canvas2.drawBitmap(decodeFile, 0.0f, 0.0f, blurRenderer.paint);
			}
		}
		return Unit.INSTANCE;
	}
}
