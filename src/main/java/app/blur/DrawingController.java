package app.blur;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;

import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.ui.fragments.MainFragment;
import com.pellania.changecolor.vac.RenderView;

import app.ads.ProjectViewModel;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import app.ui.actions.ColorViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import geometry.BrushBounds;
import history.HistoryEntry;
import history.StrokeHolder;
import app.image.ImageLayers;

import java.util.ArrayList;
import java.util.Iterator;

public final class DrawingController {
	public final MainActivity activity;
	public final PointF lastTouch = new PointF();
	public boolean strokeStarted;
	public boolean moveDeferred;
	public boolean finishQueued;
	public StrokePath currentPath;
	public float strokeRadius;
	public final RenderView renderView;
	public MainFragment fragment;
	public final Point startPoint = new Point();
	public final Point currentPoint = new Point();
	public boolean pendingRedraw;

	public DrawingController(MainActivity mainActivity, RenderView renderView) {
		Intrinsics.checkNotNullParameter(mainActivity, "activity");
		Intrinsics.checkNotNullParameter(renderView, "renderView");
		this.activity = mainActivity;
		this.renderView = renderView;
	}

	public final void commitStroke() {
		StrokePath strokePath = this.currentPath;
		if (strokePath != null && strokePath.segments.size() > 0) {
			StrokePath strokePath2 = this.currentPath;
			Intrinsics.checkNotNull(strokePath2);
			ArrayList points = strokePath2.segments;
			Intrinsics.checkNotNullParameter(points, "<this>");
			float[] values = new float[points.size()];
			Iterator iterator = points.iterator();
			int i = 0;
			while (iterator.hasNext()) {
				values[i] = ((Number) iterator.next()).floatValue();
				i++;
			}
			strokePath2.points = values;
			points.clear();
			StrokePath strokePath3 = this.currentPath;
			Intrinsics.checkNotNull(strokePath3);
			MainActivity mainActivity = this.activity;
			HistoryEntry entry = mainActivity.addToHistory(new StrokeHolder(mainActivity, strokePath3));
			getFragment().updateUndoRedoIcons();
			if (entry instanceof StrokeHolder) {
				StrokeHolder strokeHolder = (StrokeHolder) entry;
				MainActivity.showPleaseWait(mainActivity);
				is0.B(LifecycleOwnerKt.getLifecycleScope(getFragment()), null, (Function2) (scope, completion) -> new CommitStrokeJob(this, strokeHolder).run((Continuation) completion), 3);
			}
		}
		this.currentPath = null;
	}

	public final MainFragment getFragment() {
		MainFragment fragment2 = this.fragment;
		if (fragment2 == null) {
			fragment2 = (MainFragment) FragmentManager.findFragment(this.renderView);
			this.fragment = fragment2;
		} else {
			Intrinsics.checkNotNull(fragment2);
		}
		return fragment2;
	}

	public final void onMove(float dx, float dy) {
		PointF touch = this.lastTouch;
		touch.offset(dx, dy);
		if (this.currentPath != null) {
			float x = touch.x;
			MainActivity mainActivity = this.activity;
			int i = (int) ((x - mainActivity.getViewModel().dirtyRect.left) / mainActivity.getViewModel().scale);
			int i1 = (int) ((touch.y - mainActivity.getViewModel().dirtyRect.top) / mainActivity.getViewModel().scale);
			Point point = this.currentPoint;
			point.set(i, i1);
			ImageLayers loadedBitmap = ProjectViewModel.loadedBitmap;
			if (BrushBounds.isWithin(i, i1, (int) this.strokeRadius)) {
				int minStep = (int) (MainActivity.minStrokeStep / mainActivity.getViewModel().scale);
				Point from = this.startPoint;
				Intrinsics.checkNotNullParameter(from, "from");
				// Only add a segment once the finger moved far enough
				if ((float) Math.hypot((float) (point.x - from.x), (float) (point.y - from.y)) > minStep) {
					if (!this.strokeStarted) {
						this.strokeStarted = true;
						is0.B(LifecycleOwnerKt.getLifecycleScope(getFragment()), null, (Function2) (scope, completion) -> new AddPointJob(this, i, i1).run((Continuation) completion), 3);
					} else {
						this.moveDeferred = true;
					}
					if (mainActivity.hintShown) {
						MainFragment mainFragment = getFragment();
						mainActivity.hintShown = false;
						mainFragment.refreshHint();
					}
					from.set(point.x, point.y);
				} else if (this.pendingRedraw) {
					this.renderView.invalidate();
				}
			}
		}
	}

	public final void onDown(float f, float f2) {
		MainActivity mainActivity = this.activity;
		this.strokeRadius = mainActivity.computeScale();
		PointF touch = this.lastTouch;
		touch.set(f, f2);
		this.startPoint.set(-1024, -1024);
		float radius = this.strokeRadius;
		ImageLayers loadedBitmap = ProjectViewModel.loadedBitmap;
		float softness = ProjectViewModel.minZoom;
		ColorViewModel vm = getFragment().vm;
		if (vm == null) {
			Intrinsics.throwUninitializedPropertyAccessException("vm");
			throw null;
		}
		boolean erasing = vm.colorState == 1;
		this.currentPath = new StrokePath(radius, softness, erasing);
		if (mainActivity.getViewModel().isDragging) {
			int i = (int) ((touch.x - mainActivity.getViewModel().dirtyRect.left) / mainActivity.getViewModel().scale);
			int i1 = (int) ((touch.y - mainActivity.getViewModel().dirtyRect.top) / mainActivity.getViewModel().scale);
			if (BrushBounds.isWithin(i, i1, (int) this.strokeRadius)) {
				ImageLayers loadedBitmap2 = ProjectViewModel.loadedBitmap;
				Intrinsics.checkNotNull(loadedBitmap2);
				Bitmap image = (Bitmap) loadedBitmap2.image;
				if (i < 0) {
					i = 0;
				} else if (i >= image.getWidth()) {
					i = image.getWidth() - 1;
				}
				if (i1 < 0) {
					i1 = 0;
				} else if (i1 >= image.getHeight()) {
					i1 = image.getHeight() - 1;
				}
				// Pick the mask alpha from the brightness under the first touch
				int pixel = image.getPixel(i, i1);
				int red = Color.red(pixel);
				int red1 = Color.green(pixel);
				int red2 = Color.blue(pixel);
				float[] hsv = new float[3];
				Color.RGBToHSV(red, red1, red2, hsv);
				float value = hsv[2];
				if (value > 0.9F) {
					MainActivity.maskColor = MainActivity.maskColor & 0xffffff | 0x60000000;
					MainActivity.showPleaseWait(mainActivity);
					is0.B(LifecycleOwnerKt.getLifecycleScope(getFragment()), null, (Function2) (scope, completion) -> new ResetCanvasJob(this).run((Continuation) completion), 3);
				} else if (value < 0.1F) {
					MainActivity.maskColor = MainActivity.maskColor & 0xffffff | 0xb0000000;
					MainActivity.showPleaseWait(mainActivity);
					is0.B(LifecycleOwnerKt.getLifecycleScope(getFragment()), null, (Function2) (scope, completion) -> new ResetCanvasJob(this).run((Continuation) completion), 3);
				}
				mainActivity.getViewModel().isDragging = false;
			}
		}
	}

	public final void onUp() {
		if (!this.strokeStarted && !this.moveDeferred) {
			commitStroke();
		} else {
			this.finishQueued = true;
			MainActivity.showPleaseWait(this.activity);
		}
		ProjectViewModel.isSaving = true;
		ProjectViewModel.isExporting = true;
	}
}
