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

public final class CreateAlphaMask extends SuspendTask implements TwoArgFunction {
	public final BlurRenderer renderer;

	public CreateAlphaMask(BlurRenderer blurRenderer, ResumeCallback callback) {
		super(callback);
		this.renderer = blurRenderer;
	}

	@Override
	public final ResumeCallback create(Object obj, ResumeCallback callback) {
		return new CreateAlphaMask(this.renderer, callback);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		CreateAlphaMask createAlphaMask = (CreateAlphaMask) create((TaskScope) obj, (ResumeCallback) obj2);
		UnitResult unitResult = UnitResult.instance;
		createAlphaMask.invokeSuspend(unitResult);
		return unitResult;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		is0.X(obj);
		BlurRenderer blurRenderer = this.renderer;
		if (blurRenderer.blurBitmap == null) {
			Bitmap bitmap = blurRenderer.maskBitmap;
			NullChecks.checkNotNull(bitmap);
			int width = bitmap.getWidth();
			Bitmap bitmap2 = blurRenderer.maskBitmap;
			NullChecks.checkNotNull(bitmap2);
			blurRenderer.blurBitmap = Bitmap.createBitmap(width, bitmap2.getHeight(), Bitmap.Config.ALPHA_8);
			Bitmap bitmap3 = blurRenderer.blurBitmap;
			NullChecks.checkNotNull(bitmap3);
			blurRenderer.blurCanvas = new Canvas(bitmap3);
		}
		Canvas canvas = blurRenderer.blurCanvas;
		NullChecks.checkNotNull(canvas);
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		Canvas canvas2 = blurRenderer.blurCanvas;
		NullChecks.checkNotNull(canvas2);
		Bitmap bitmap4 = blurRenderer.maskBitmap;
		NullChecks.checkNotNull(bitmap4);
		canvas2.drawBitmap(bitmap4, 0.0f, 0.0f, (Paint) null);
		return UnitResult.instance;
	}
}
