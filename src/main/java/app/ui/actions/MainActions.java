/*
 * Bundles the no-argument actions that MainFragment hands out as callbacks, one per type value,
 * all run through invoke. Some cases chain to others: types 4 and 12 ask MainActivity to save the
 * project and pass it a new MainActions of type 3 or 11 as the callback, so a save is followed by
 * a new project, with a "saved" toast on the type 11 path. Several cases reset the
 * ProjectViewModel static flags isSaving and isExporting.
 */
package app.ui.actions;

import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Coroutines;
import com.google.android.gms.internal.ads.Prefs;
import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.R;
import com.pellania.changecolor.ui.fragments.MainFragment;
import com.pellania.changecolor.views.PreviewBall;

import app.ads.ProjectViewModel;
import app.download.FragmentHomeBinding;
import app.util.ToastHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainActions extends Lambda<Unit> implements Function0<Unit> {
   public final int type;
   public final MainFragment fragment;

   public MainActions(MainFragment fragment, int type) {
      super(0);
      this.type = type;
      this.fragment = fragment;
   }

   public Unit invoke() {
      this.perform();
      return Unit.INSTANCE;
   }

   public final void perform() {
      StainsPickerAdapter picker = null;
      MainFragment fragment = this.fragment;
      switch (this.type) {
         case 0:
            fragment.resetSelection(false);
            fragment.getMainActivity().finish();
            return;
         case 1: {
            FragmentHomeBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // The adapter is released only if it is a StainsPickerAdapter; a null adapter or one
            // of another type leaves nothing to do.
            RecyclerView.Adapter adapter = ((RecyclerView)binding.rvStainsPicker).getAdapter();
            if (adapter instanceof StainsPickerAdapter) {
               picker = (StainsPickerAdapter)adapter;
            }

            if (picker != null) {
               picker.releaseBitmaps();
            }

            return;
         }
         case 2:
            // Runs only while the fragment is still added and ProjectViewModel holds a loaded
            // bitmap.
            if (fragment.isAdded() && ProjectViewModel.loadedBitmap != null) {
               fragment.getMainActivity().processLoadedImage();
            }

            return;
         case 3:
            fragment.startNewProject();
            return;
         case 4:
            fragment.getMainActivity().saveProjectWithCallback(new MainActions(fragment, 3));
            return;
         case 5:
            // Case 5 and the default case both clear the two flags and start a new project, but
            // they do so in opposite order.
            ProjectViewModel.isSaving = false;
            ProjectViewModel.isExporting = false;
            fragment.startNewProject();
            return;
         case 6: {
            ColorViewModel vm = fragment.vm;
            // Reading vm before it is assigned throws UninitializedPropertyAccessException instead
            // of yielding null.
            if (vm == null) {
               Intrinsics.throwUninitializedPropertyAccessException("vm");
               throw null;
            }

            Integer state = (Integer)vm.stateLiveCopy.getValue();
            // When the current state is 1, pen alpha goes back to fully opaque before the state is
            // switched.
            if (state != null && state == 1) {
               MainActivity.penAlpha = 255;
            }

            ColorViewModel vm1 = fragment.vm;
            if (vm1 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("vm");
               throw null;
            }

            vm1.colorState = 0;
            // State 2 is one of the two values that ColorViewModel.isActiveState reports as
            // active.
            vm1.setState(2);
            return;
         }
         case 7:
            MainActivity.showPleaseWait(fragment.getMainActivity());
            // The wait dialog is shown first, and finishDrawing then runs in the fragment's
            // lifecycleScope, so it is cancelled if that lifecycle is destroyed.
            Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, (scope, completion) -> FinishDrawingJobKt.finishDrawing(fragment, (Continuation) completion), 3);
            return;
         case 8: {
            MainActivity activity = fragment.getMainActivity();
            String message = activity.getString(R.string.saved);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            // A toast duration of 0 is Toast.LENGTH_SHORT.
            ToastHelper.showToast(56, activity, Toast.makeText(activity, message, 0), 48, 0);
            fragment.updateTitle();
            return;
         }
         case 9: {
            // Dismiss the tutorial overlay and remember that it was shown
            FragmentHomeBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            View tutorial = ((ConstraintLayout)binding.homeLayout).findViewById(R.id.tutorial_container);
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((ConstraintLayout)binding.homeLayout).removeView(tutorial);
            fragment.getMainActivity().showTutorial = false;
            Prefs.putBoolean(fragment.getMainActivity(), "kst", false);
            fragment.setNavigationEnabled(true);
            return;
         }
         case 10: {
            FragmentHomeBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((PreviewBall)binding.previewBall).setScaleFactor(fragment.getMainActivity().getViewModel().scale);
            fragment.updatePreviewBallSize();
            return;
         }
         case 11: {
            MainActivity activity = fragment.getMainActivity();
            String message = activity.getString(R.string.saved);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            ToastHelper.showToast(56, activity, Toast.makeText(activity, message, 0), 48, 0);
            fragment.startNewProject();
            return;
         }
         case 12:
            fragment.getMainActivity().saveProjectWithCallback(new MainActions(fragment, 11));
            return;
         default:
            fragment.startNewProject();
            ProjectViewModel.isSaving = false;
            ProjectViewModel.isExporting = false;
      }
   }
}
