/*
 * Bundles two-argument callbacks for MainFragment, chosen by type: hit-testing a tap against the
 * image's stains, saving an image under a title and extension, and mapping a ruler percentage to a
 * color value. On the tap path a single hit opens directly, while several overlapping hits show a
 * horizontal stains picker. The picker's RecyclerView is set up the first time it is needed, and
 * its bitmaps load in a coroutine tied to the fragment's lifecycle.
 */
package app.ui.actions;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.blur.BlurRenderer;
import app.blur.MaskConfig;

import com.google.android.gms.internal.ads.Coroutines;
import com.pellania.changecolor.ui.fragments.MainFragment;
import com.pellania.changecolor.views.RulerDecimal;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

import app.download.FragmentHomeBinding;

public final class MainFragmentCallback extends Lambda<Unit> implements Function2<Object, Object, Unit> {
   public final int type;
   public final MainFragment fragment;

   public MainFragmentCallback(MainFragment fragment, int type) {
      super(2);
      this.type = type;
      this.fragment = fragment;
   }

   public final Unit invoke(Object first, Object second) {
      MainFragment fragment = this.fragment;
      switch (this.type) {
         case 0:
            int x = ((Number)first).intValue();
            int y = ((Number)second).intValue();
            // An x of -1 is handled like a tap that hits nothing: the picker is hidden if it is
            // visible.
            if (x == -1) {
               FragmentHomeBinding binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               RecyclerView picker = (RecyclerView)binding.rvStainsPicker;
               Intrinsics.checkNotNullExpressionValue(picker, "rvStainsPicker");
               if (picker.getVisibility() == View.VISIBLE) {
                  fragment.hideStainsPicker(true);
               }
            } else {
               // Collect every stain whose bounds contain the tapped point
               ArrayList hits = null;

               for(MaskConfig mask : (ArrayList<MaskConfig>)fragment.getMainActivity().getViewModel().tiles) {
                  // The rectangle test is cheap and rules out most stains before the mask lookup
                  // is done.
                  if (mask.maskBounds.contains(x, y)) {
                     // Within the bounds, only where the stain's mask marks the point
                     if (!BlurRenderer.isMarked(mask, x, y)) continue;
                     if (hits == null) {
                        hits = new ArrayList();
                     }

                     hits.add(mask);
                  }
               }

               if (hits != null) {
                  if (hits.size() > 1) {
                     // The coroutine receives its own read-only copy of the hits.
                     List stains = CollectionsKt.toList(hits);
                     FragmentHomeBinding binding = fragment.binding;
                     Intrinsics.checkNotNull(binding);
                     // Setup runs only while the adapter is not yet a StainsPickerAdapter, so
                     // later multi-hit taps reuse the adapter and do not add a second divider
                     // decoration.
                     if (!(((RecyclerView)binding.rvStainsPicker).getAdapter() instanceof StainsPickerAdapter)) {
                        StainsPickerAdapter adapter = new StainsPickerAdapter();
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((RecyclerView)binding.rvStainsPicker).setAdapter(adapter);
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((RecyclerView)binding.rvStainsPicker).setHasFixedSize(false);
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        RecyclerView picker = (RecyclerView)binding.rvStainsPicker;
                        picker.setLayoutManager(new LinearLayoutManager(fragment.getMainActivity(), LinearLayoutManager.HORIZONTAL, false));
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((RecyclerView)binding.rvStainsPicker).setItemAnimator(null);
                        adapter.onClear = new FragmentActionRunnable(adapter, fragment);
                        adapter.onStainSelected = new MainFragmentAction(fragment, 8);
                        DividerItemDecoration decoration = new DividerItemDecoration(fragment.getMainActivity(), LinearLayoutManager.HORIZONTAL);
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((RecyclerView)binding.rvStainsPicker).addItemDecoration(decoration);
                     }

                     // Bitmap loading runs in lifecycleScope, so it is cancelled if the fragment's
                     // lifecycle is destroyed first.
                     Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, (scope, completion) -> StainBitmapsLoaderKt.loadStainBitmaps(fragment, stains, (Continuation) completion), 3);
                  } else if (hits.size() == 1) {
                     // This branch is reached only when there is exactly one hit, which single
                     // then returns.
                     MainFragment.openSelectedImage(fragment, (MaskConfig)CollectionsKt.single(hits));
                  }
               } else {
                  FragmentHomeBinding binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  RecyclerView picker = (RecyclerView)binding.rvStainsPicker;
                  Intrinsics.checkNotNullExpressionValue(picker, "rvStainsPicker");
                  if (picker.getVisibility() == View.VISIBLE) {
                     fragment.hideStainsPicker(true);
                  }
               }
            }

            return Unit.INSTANCE;
         case 1:
            String title = (String)first;
            String extension = (String)second;
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(extension, "extension");
            MainFragmentAction onSaved = new MainFragmentAction(fragment, 9);
            fragment.saveImageWithPermission(title, extension, onSaved);
            return Unit.INSTANCE;
         default:
            RulerDecimal ruler = (RulerDecimal)first;
            float value = ((Number)second).floatValue();
            // The ruler is only null-checked; the callback uses only the value.
            Intrinsics.checkNotNullParameter(ruler, "<anonymous parameter 0>");
            // Converts a ruler percentage to a 0–255 value. For example, 50 gives 127.5, rint
            // rounds a half to the even neighbour 128, and roundToInt yields 128; 100 gives 255
            // and 0 gives 0.
            fragment.updateRenderColor(MathKt.roundToInt((float)Math.rint(value / 100.0F * 255)));
            return Unit.INSTANCE;
      }
   }
}
