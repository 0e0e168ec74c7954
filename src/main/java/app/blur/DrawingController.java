/*
 * Turns touch events on the render view into mask strokes and starts the coroutine jobs that apply
 * them. onDown starts a new StrokePath sized from the activity's current scale and, while
 * isDragging is set, samples image brightness to choose the mask alpha. onMove converts screen
 * positions to image coordinates and launches an AddPointJob once the finger has moved far enough,
 * or sets moveDeferred if a job was already launched. onUp either commits the stroke at once or
 * only sets finishQueued; commitStroke freezes the points into an array and records them in
 * history. strokeStarted, moveDeferred and finishQueued are set but never reset in this class.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;

import com.google.android.gms.internal.ads.Coroutines;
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
	/**
	 * Screen-space finger position, set in onDown and advanced by the deltas passed to onMove.
	 */
	public final PointF lastTouch = new PointF();
	public boolean strokeStarted;
	public boolean moveDeferred;
	public boolean finishQueued;
	/**
	 * The stroke being built. It is null after commitStroke until the next onDown, and onMove
	 * ignores movement while it is null.
	 */
	public StrokePath currentPath;
	public float strokeWidth;
	public final RenderView renderView;
	public MainFragment fragment;
	/**
	 * Image-space point where the last segment was accepted. onDown sets it to -1024,-1024 so the
	 * first in-bounds move is normally well past the minimum step.
	 */
	public final Point startPoint = new Point();
	public final Point currentPoint = new Point();
	/**
	 * When true, onMove invalidates the view for moves too short to add a segment.
	 */
	public boolean pendingRedraw;

	public DrawingController(MainActivity mainActivity, RenderView renderView) {
		Intrinsics.checkNotNullParameter(mainActivity, "activity");
		Intrinsics.checkNotNullParameter(renderView, "renderView");
		this.activity = mainActivity;
		this.renderView = renderView;
	}

	public final void commitStroke() {
		StrokePath strokePath = this.currentPath;
		// With no path or no segments, the only effect is that currentPath is dropped.
		if (strokePath != null && strokePath.segments.size() > 0) {
			StrokePath path = this.currentPath;
			Intrinsics.checkNotNull(path);
			ArrayList points = path.segments;
			Intrinsics.checkNotNullParameter(points, "<this>");
			// Copies the boxed Number list into a primitive array, e.g. segments [3.0, 4.0, 5.0,
			// 6.0] become float[]{3,4,5,6}. The list is then cleared, so the path keeps only the
			// array.
			float[] values = new float[points.size()];
			Iterator iterator = points.iterator();
			int i = 0;
			while (iterator.hasNext()) {
				values[i] = ((Number) iterator.next()).floatValue();
				i++;
			}
			path.points = values;
			points.clear();
			StrokePath committed = this.currentPath;
			Intrinsics.checkNotNull(committed);
			MainActivity mainActivity = this.activity;
			HistoryEntry entry = mainActivity.addToHistory(new StrokeHolder(mainActivity, committed));
			getFragment().updateUndoRedoIcons();
			// The wait indicator and CommitStrokeJob start only if the entry returned by
			// addToHistory is a StrokeHolder; any other result skips both.
			if (entry instanceof StrokeHolder) {
				StrokeHolder strokeHolder = (StrokeHolder) entry;
				MainActivity.showPleaseWait(mainActivity);
				Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(getFragment()), null, (Function2) (scope, completion) -> new CommitStrokeJob(this, strokeHolder).run((Continuation) completion), 3);
			}
		}
		// currentPath is cleared in every case, so onMove does nothing until the next onDown.
		this.currentPath = null;
	}

	/**
	 * Finds the MainFragment that hosts renderView once and caches it.
	 * FragmentManager.findFragment throws IllegalStateException if the view is not inside a
	 * fragment.
	 */
	public final MainFragment getFragment() {
		MainFragment mainFragment = this.fragment;
		if (mainFragment == null) {
			mainFragment = (MainFragment) FragmentManager.findFragment(this.renderView);
			this.fragment = mainFragment;
		} else {
			Intrinsics.checkNotNull(mainFragment);
		}
		return mainFragment;
	}

	public final void onMove(float dx, float dy) {
		PointF touch = this.lastTouch;
		// dx and dy are deltas, not absolute positions, and lastTouch adds them up even when no
		// stroke is active.
		touch.offset(dx, dy);
		if (this.currentPath != null) {
			float x = touch.x;
			MainActivity mainActivity = this.activity;
			// Screen to image mapping: subtract the image's on-screen origin, then divide by the
			// zoom. Example: touch x 250 with dirtyRect.left 50 and scale 2 gives image x 100. The
			// int cast truncates toward zero.
			int imageX = (int) ((x - mainActivity.getViewModel().dirtyRect.left) / mainActivity.getViewModel().scale);
			int imageY = (int) ((touch.y - mainActivity.getViewModel().dirtyRect.top) / mainActivity.getViewModel().scale);
			Point point = this.currentPoint;
			point.set(imageX, imageY);
			if (BrushBounds.isWithin(imageX, imageY, (int) this.strokeWidth)) {
				// The minimum step is in screen pixels, so dividing by scale keeps the on-screen
				// spacing the same, e.g. a step of 20 at scale 2 means 10 image pixels.
				int minStep = (int) (MainActivity.minStrokeStep / mainActivity.getViewModel().scale);
				Point from = this.startPoint;
				Intrinsics.checkNotNullParameter(from, "from");
				// Only add a segment once the finger moved far enough
				if ((float) Math.hypot((float) (point.x - from.x), (float) (point.y - from.y)) > minStep) {
					// Only one AddPointJob is launched per stroke from here, because strokeStarted
					// stays true. Later qualifying moves only set moveDeferred.
					if (!this.strokeStarted) {
						this.strokeStarted = true;
						Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(getFragment()), null, (Function2) (scope, completion) -> new AddPointJob(this, imageX, imageY).run((Continuation) completion), 3);
					} else {
						this.moveDeferred = true;
					}
					// The hint is dismissed on the first accepted segment only.
					if (mainActivity.hintShown) {
						MainFragment mainFragment = getFragment();
						mainActivity.hintShown = false;
						mainFragment.refreshHint();
					}
					// startPoint moves only when a segment is accepted, so slow moves add up
					// distance until they cross the threshold.
					from.set(point.x, point.y);
				} else if (this.pendingRedraw) {
					this.renderView.invalidate();
				}
			}
		}
	}

	public final void onDown(float x, float y) {
		MainActivity mainActivity = this.activity;
		this.strokeWidth = mainActivity.computeScale();
		PointF touch = this.lastTouch;
		touch.set(x, y);
		this.startPoint.set(-1024, -1024);
		float width = this.strokeWidth;
		float blur = ProjectViewModel.minZoom;
		ColorViewModel vm = getFragment().vm;
		// Reading vm before the fragment has set it throws UninitializedPropertyAccessException.
		if (vm == null) {
			Intrinsics.throwUninitializedPropertyAccessException("vm");
			throw null;
		}
		boolean erasing = vm.colorState == 1;
		this.currentPath = new StrokePath(width, blur, erasing);
		// Brightness sampling runs only while isDragging is set and the touch is within the brush
		// bounds. isDragging is then cleared, so it runs once each time the flag is set.
		if (mainActivity.getViewModel().isDragging) {
			int imageX = (int) ((touch.x - mainActivity.getViewModel().dirtyRect.left) / mainActivity.getViewModel().scale);
			int imageY = (int) ((touch.y - mainActivity.getViewModel().dirtyRect.top) / mainActivity.getViewModel().scale);
			if (BrushBounds.isWithin(imageX, imageY, (int) this.strokeWidth)) {
				ImageLayers layers = ProjectViewModel.loadedBitmap;
				Intrinsics.checkNotNull(layers);
				Bitmap image = layers.image;
				// Clamping keeps getPixel in range, which would otherwise throw, e.g. x -3 becomes
				// 0 and x equal to the width becomes width-1.
				if (imageX < 0) {
					imageX = 0;
				} else if (imageX >= image.getWidth()) {
					imageX = image.getWidth() - 1;
				}
				if (imageY < 0) {
					imageY = 0;
				} else if (imageY >= image.getHeight()) {
					imageY = image.getHeight() - 1;
				}
				// Pick the mask alpha from the brightness under the first touch
				int pixel = image.getPixel(imageX, imageY);
				int red = Color.red(pixel);
				int green = Color.green(pixel);
				int blue = Color.blue(pixel);
				float[] hsv = new float[3];
				Color.RGBToHSV(red, green, blue, hsv);
				// hsv[2] is the HSV value from 0 to 1, the largest RGB channel divided by 255.
				float value = hsv[2];
				// Bright pixels (value above 0.9) replace the top byte of maskColor with 0x60, and
				// dark pixels (below 0.1) with the larger 0xb0, keeping the low 24 RGB bits. Mid
				// tones leave maskColor unchanged and launch no job.
				if (value > 0.9F) {
					MainActivity.maskColor = MainActivity.maskColor & 0xffffff | 0x60000000;
					MainActivity.showPleaseWait(mainActivity);
					Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(getFragment()), null, (Function2) (scope, completion) -> new ResetCanvasJob(this).run((Continuation) completion), 3);
				} else if (value < 0.1F) {
					MainActivity.maskColor = MainActivity.maskColor & 0xffffff | 0xb0000000;
					MainActivity.showPleaseWait(mainActivity);
					Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(getFragment()), null, (Function2) (scope, completion) -> new ResetCanvasJob(this).run((Continuation) completion), 3);
				}
				mainActivity.getViewModel().isDragging = false;
			}
		}
	}

	public final void onUp() {
		// If no AddPointJob was launched and no move is waiting, the stroke is committed now.
		// Otherwise only finishQueued is set and the wait indicator shown; nothing is committed
		// here.
		if (!this.strokeStarted && !this.moveDeferred) {
			commitStroke();
		} else {
			this.finishQueued = true;
			MainActivity.showPleaseWait(this.activity);
		}
		// Both ProjectViewModel flags are set on every up, whether or not anything was drawn.
		ProjectViewModel.isSaving = true;
		ProjectViewModel.isExporting = true;
	}
}
