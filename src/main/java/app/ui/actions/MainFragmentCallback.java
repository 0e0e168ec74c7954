package app.ui.actions;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blur.MaskConfig;
import app.init.ScopeProvider;
import app.util.MathUtils;
import app.util.CollectionUtils;

import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.ui.fragments.MainFragment;
import com.pellania.changecolor.views.RulerDecimal;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.FragmentHomeBinding;

public final class MainFragmentCallback extends Lambda implements Function2 {
   public final int type;
   public final MainFragment fragment;

   public MainFragmentCallback(MainFragment fragment, int type) {
      super(2);
      this.type = type;
      this.fragment = fragment;
   }

   public final Object invoke(Object first, Object second) {
      MainFragment fragment = this.fragment;
      switch (this.type) {
         case 0:
            int x = ((Number)first).intValue();
            int y = ((Number)second).intValue();
            if (x == -1) {
               FragmentHomeBinding binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               RecyclerView picker = (RecyclerView)binding.rvStainsPicker;
               Intrinsics.checkNotNullExpressionValue(picker, "rvStainsPicker");
               if (picker.getVisibility() == 0) {
                  fragment.resetSelection(true);
               }
            } else {
               // Collect every stain whose bounds contain the tapped point
               ArrayList hits = null;

               for(MaskConfig mask : (ArrayList<MaskConfig>)fragment.getMainActivity().getViewModel().tiles) {
                  if (mask.maskBounds.contains(x, y)) {
                     if (hits == null) {
                        hits = new ArrayList();
                     }

                     hits.add(mask);
                  }
               }

               if (hits != null) {
                  if (hits.size() > 1) {
                     List stains = CollectionUtils.toList(hits);
                     FragmentHomeBinding binding = fragment.binding;
                     Intrinsics.checkNotNull(binding);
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
                        fragment.getMainActivity();
                        picker.setLayoutManager(new LinearLayoutManager(0));
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((RecyclerView)binding.rvStainsPicker).setItemAnimator(null);
                        adapter.onClear = new FragmentActionRunnable(adapter, fragment);
                        adapter.onStainSelected = new MainFragmentAction(fragment, 8);
                        androidx.recyclerview.widget.v_2 decoration = new androidx.recyclerview.widget.v_2(fragment.getMainActivity());
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((RecyclerView)binding.rvStainsPicker).f(decoration);
                     }

                     is0.B(ScopeProvider.getLifecycleScope(fragment), null, new StainBitmapsLoader(fragment, stains, null), 3);
                  } else if (hits.size() == 1) {
                     MainFragment.openSelectedImage(fragment, (MaskConfig)CollectionUtils.single(hits));
                  }
               } else {
                  FragmentHomeBinding binding = fragment.binding;
                  Intrinsics.checkNotNull(binding);
                  RecyclerView picker = (RecyclerView)binding.rvStainsPicker;
                  Intrinsics.checkNotNullExpressionValue(picker, "rvStainsPicker");
                  if (picker.getVisibility() == 0) {
                     fragment.resetSelection(true);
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
            Intrinsics.checkNotNullParameter(ruler, "<anonymous parameter 0>");
            fragment.updateRenderColor(MathUtils.toColorChannel((float)Math.rint(value / 100.0F * 255)));
            return Unit.INSTANCE;
      }
   }
}
