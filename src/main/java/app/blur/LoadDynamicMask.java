package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import com.google.android.gms.internal.ads.is0;

import checks.NullChecks;
import core.UnitResult;
import coroutine.SuspendTask;
import functions.TwoArgFunction;
import scope.TaskScope;
import suspension.ResumeCallback;

import java.io.File;

public final class LoadDynamicMask extends SuspendTask implements TwoArgFunction {
	public final Context context;
	public final BlurRenderer renderer;

	public LoadDynamicMask(Context context, BlurRenderer blurRenderer, ResumeCallback callback) {
		super(callback);
		this.context = context;
		this.renderer = blurRenderer;
	}

	@Override
	public final ResumeCallback create(Object obj, ResumeCallback callback) {
		return new LoadDynamicMask(this.context, this.renderer, callback);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		LoadDynamicMask loadDynamicMask = (LoadDynamicMask) create((TaskScope) obj, (ResumeCallback) obj2);
		UnitResult unitResult = UnitResult.instance;
		loadDynamicMask.invokeSuspend(unitResult);
		return unitResult;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		is0.X(obj);
		Context context = this.context;
		NullChecks.checkParameter(context, "context");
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
				NullChecks.checkNotNull(canvas);
				canvas.drawColor(0, PorterDuff.Mode.CLEAR);
				Canvas canvas2 = blurRenderer.maskCanvas;
				NullChecks.checkNotNull(canvas2);
				canvas2.drawBitmap(decodeFile, 0.0f, 0.0f, blurRenderer.paint);
			}
		}
		return UnitResult.instance;
	}
}
