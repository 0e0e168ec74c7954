package app.ui.actions;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.R;
import com.pellania.changecolor.ui.fragments.MainFragment;
import com.pellania.changecolor.vac.RenderView;
import com.pellania.changecolor.views.ColorPicker;
import com.pellania.changecolor.views.PreviewBall;
import com.pellania.changecolor.views.RecentColors;

import java.util.Collection;
import java.util.List;

import bindings.FragmentHomeBinding;
import app.blur.BlurRenderer;
import app.blur.MaskConfig;
import common.LifecycleUtils;
import app.ads.HeightAnimator;
import core.ViewModel;
import dialogs.SubjectsDialogFragment;
import functions.AnimationTask;
import functions.OnColorTappedListener;
import images.ImageLayers;
import listeners.ColorPickerListener;
import runtime.KotlinUtils;
import runtime.LambdaBase;
import units.UnitValue;
import util.ToastHelper;

public final class MainFragmentAction extends LambdaBase implements OnColorTappedListener {

    public final int kind;
    public final MainFragment fragment;

    public MainFragmentAction(MainFragment mainFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = mainFragment;
    }

    public final void handleInt(int i) {
        int idx = this.kind;
        boolean z = true;
        MainFragment mainFragment = this.fragment;
        switch (idx) {
            case 6: {
                FragmentHomeBinding fragmentHomeBinding = mainFragment.binding;
                KotlinUtils.checkNotNull(fragmentHomeBinding);
                ColorPicker colorPicker = (ColorPicker) fragmentHomeBinding.colorPicker;
                colorPicker.applyColor(i, false);
                colorPicker.updatePositions();
                FragmentHomeBinding fragmentHomeBinding2 = mainFragment.binding;
                KotlinUtils.checkNotNull(fragmentHomeBinding2);
                ((EditText) fragmentHomeBinding2.hexInput).setText(is0.Z(i));
                return;
            }
            case 10: {
                if (i != R.id.lock_rotation) {
                    z = false;
                }
                int i2 = MainFragment.INITIAL_VALUE;
                mainFragment.getClass();
                ViewModel.canUndo = z;
                is0.K(mainFragment.getMainActivity(), "stk_los", ViewModel.canUndo);
                mainFragment.getMainActivity().setRequestedOrientation(z ? 14 : 4);
                if (z) {
                    MainActivity mainActivity = mainFragment.getMainActivity();
                    String string = mainActivity.getString(R.string.screen_rotation_locked);
                    KotlinUtils.checkNotNullExpressionValue(string, "getString(...)");
                    ToastHelper.showToast(56, mainActivity, Toast.makeText(mainActivity, string, 0), 48, 0);
                    return;
                }
                MainActivity mainActivity2 = mainFragment.getMainActivity();
                String string2 = mainActivity2.getString(R.string.screen_rotation_unlocked);
                KotlinUtils.checkNotNullExpressionValue(string2, "getString(...)");
                ToastHelper.showToast(56, mainActivity2, Toast.makeText(mainActivity2, string2, 0), 48, 0);
                return;
            }
            case 11: {
                // Even values pick the subject, the lowest bit carries the flag
                int i3 = i / 2;
                boolean z2 = i % 2 == 1;
                int i4 = MainFragment.INITIAL_VALUE;
                mainFragment.startSelection(i3, z2, true);
                return;
            }
            default: {
                if (i != R.id.lock_swipe) {
                    z = false;
                }
                int i5 = MainFragment.INITIAL_VALUE;
                mainFragment.getClass();
                ViewModel.canRedo = z;
                is0.K(mainFragment.getMainActivity(), "stk_lsw", ViewModel.canRedo);
                mainFragment.getMainActivity().setDrawerLocked(z);
                if (z) {
                    MainActivity mainActivity3 = mainFragment.getMainActivity();
                    String string3 = mainActivity3.getString(R.string.side_swipe_locked);
                    KotlinUtils.checkNotNullExpressionValue(string3, "getString(...)");
                    ToastHelper.showToast(56, mainActivity3, Toast.makeText(mainActivity3, string3, 0), 48, 0);
                    return;
                }
                MainActivity mainActivity4 = mainFragment.getMainActivity();
                String string4 = mainActivity4.getString(R.string.side_swipe_unlocked);
                KotlinUtils.checkNotNullExpressionValue(string4, "getString(...)");
                ToastHelper.showToast(56, mainActivity4, Toast.makeText(mainActivity4, string4, 0), 48, 0);
                return;
            }
        }
    }

    public final void handleString(String str) {
        int idx = this.kind;
        MainFragment mainFragment = this.fragment;
        switch (idx) {
            case 2: {
                MainActivity mainActivity = mainFragment.getMainActivity();
                String string = mainFragment.getString(R.string.saved_as) + " \"" + str + "\"";
                KotlinUtils.checkNotNullParameter(string, "string");
                Toast makeText = Toast.makeText(mainActivity, string, 0);
                ToastHelper.showToast(56, mainActivity, makeText, 48, 0);
                mainFragment.updateTitle();
                return;
            }
            default: {
                LifecycleCoroutineScopeImpl scope = LifecycleUtils.getLifecycleScope(mainFragment);
                ReopenProjectCoroutine coroutine = new ReopenProjectCoroutine(str, mainFragment, null);
                is0.B(scope, null, new androidx.lifecycle.t_2(scope, coroutine, null), 3);
                return;
            }
        }
    }

    public final void handleBoolean(boolean z) {
        int idx = this.kind;
        MainFragment mainFragment = this.fragment;
        switch (idx) {
            case 0:
                mainFragment.loadingImage = false;
                mainFragment.getMainActivity().hidePleaseWait();
                if (z) {
                    ImageLayers imageLayers = ViewModel.loadedBitmap;
                    KotlinUtils.checkNotNull(imageLayers);
                    int width = imageLayers.getWidth();
                    ImageLayers imageLayers2 = ViewModel.loadedBitmap;
                    KotlinUtils.checkNotNull(imageLayers2);
                    int height = imageLayers2.getHeight();
                    mainFragment.getMainActivity().getViewModel().canvasBounds.set(0.0f, 0.0f, width, height);
                    ViewModel viewModel = mainFragment.getMainActivity().getViewModel();
                    MainActivity mainActivity = mainFragment.getMainActivity();
                    ImageLayers imageLayers3 = ViewModel.loadedBitmap;
                    KotlinUtils.checkNotNull(imageLayers3);
                    viewModel.renderer = new BlurRenderer(mainActivity, imageLayers3);
                    FragmentHomeBinding fragmentHomeBinding = mainFragment.binding;
                    KotlinUtils.checkNotNull(fragmentHomeBinding);
                    RenderView renderView = (RenderView) fragmentHomeBinding.renderView;
                    KotlinUtils.checkNotNullExpressionValue(renderView, "renderView");
                    is0.N(renderView);
                    FragmentHomeBinding fragmentHomeBinding2 = mainFragment.binding;
                    KotlinUtils.checkNotNull(fragmentHomeBinding2);
                    ((RenderView) fragmentHomeBinding2.renderView).invalidate();
                    FragmentHomeBinding fragmentHomeBinding3 = mainFragment.binding;
                    KotlinUtils.checkNotNull(fragmentHomeBinding3);
                    ((RenderView) fragmentHomeBinding3.renderView).restartAnimation();
                    ColorViewModel colorViewModel = mainFragment.viewModel;
                    if (colorViewModel == null) {
                        KotlinUtils.throwUninitialized("vm");
                        throw null;
                    }
                    colorViewModel.setState(1);
                } else {
                    FragmentHomeBinding fragmentHomeBinding4 = mainFragment.binding;
                    KotlinUtils.checkNotNull(fragmentHomeBinding4);
                    RenderView renderView2 = (RenderView) fragmentHomeBinding4.renderView;
                    KotlinUtils.checkNotNullExpressionValue(renderView2, "renderView");
                    is0.y(renderView2);
                    MainActivity mainActivity3 = mainFragment.getMainActivity();
                    String string = mainActivity3.getString(R.string.couldnt_load_image);
                    KotlinUtils.checkNotNullExpressionValue(string, "getString(...)");
                    ToastHelper.showToast(56, mainActivity3, Toast.makeText(mainActivity3, string, 1), 48, 0);
                }
                return;
            default:
                is0.K(mainFragment.getMainActivity(), "afc", z);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int idx = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        MainFragment mainFragment = this.fragment;
        switch (idx) {
            case 0:
                handleBoolean((Boolean) obj);
                break;
            case 1: {
                Integer num = (Integer) obj;
                int i = MainFragment.INITIAL_VALUE;
                mainFragment.updateMenuItems();
                mainFragment.updateButtonsForState();
                ViewModel viewModel = mainFragment.getMainActivity().getViewModel();
                ColorViewModel colorViewModel = mainFragment.viewModel;
                if (colorViewModel == null) {
                    KotlinUtils.throwUninitialized("vm");
                    throw null;
                }
                viewModel.isTouched = colorViewModel.isActiveState();
                if (num != null && num.intValue() == 2) {
                    AnimationTask pendingSelectionCallback = mainFragment.pendingSelectionCallback;
                    if (pendingSelectionCallback != null) {
                        pendingSelectionCallback.invoke();
                    }
                    mainFragment.pendingSelectionCallback = null;
                }
                break;
            }
            case 2:
                handleString((String) obj);
                break;
            case 3: {
                List list = (List) obj;
                mainFragment.getMainActivity().hidePleaseWait();
                Collection collection = (Collection) list;
                if (collection != null && !collection.isEmpty()) {
                    ViewModel.selectedFiles = list;
                    SubjectsDialogFragment subjectsDialogFragment = new SubjectsDialogFragment();
                    subjectsDialogFragment.mCancelable = true;
                    Dialog dialog = subjectsDialogFragment.mDialog;
                    if (dialog != null) {
                        dialog.setCancelable(true);
                    }
                    subjectsDialogFragment.onSubjectSelected = new MainFragmentAction(mainFragment, 11);
                    is0.R(mainFragment.getMainActivity(), subjectsDialogFragment, "SubjectsDialog");
                } else {
                    MainActivity mainActivity3 = mainFragment.getMainActivity();
                    String string = mainActivity3.getString(R.string.no_suggestions_found);
                    KotlinUtils.checkNotNullExpressionValue(string, "getString(...)");
                    ToastHelper.showToast(56, mainActivity3, Toast.makeText(mainActivity3, string, 0), 48, 0);
                }
                mainFragment.finishSuggestions();
                break;
            }
            case 4:
                handleBoolean((Boolean) obj);
                break;
            case 5:
                handleString((String) obj);
                break;
            case 6:
                handleInt(((Number) obj).intValue());
                break;
            case 7: {
                View idf = (View) obj;
                KotlinUtils.checkNotNullParameter(idf, "it");
                int id = idf.getId();
                if (id == R.id.but_color_viewer) {
                    FragmentHomeBinding fragmentHomeBinding5 = mainFragment.binding;
                    KotlinUtils.checkNotNull(fragmentHomeBinding5);
                    View previewBall = (PreviewBall) fragmentHomeBinding5.previewBall;
                    boolean z3 = true;
                    KotlinUtils.checkNotNullExpressionValue(previewBall, "previewBall");
                    if (previewBall.getVisibility() == 0) {
                        z3 = false;
                    }
                    mainFragment.setPreviewHidden(z3);
                    is0.K(mainFragment.getMainActivity(), "stk_sbp", z3);
                } else if (id == R.id.but_swap_bars) {
                    FragmentHomeBinding fragmentHomeBinding6 = mainFragment.binding;
                    KotlinUtils.checkNotNull(fragmentHomeBinding6);
                    boolean grayMode = ((ColorPicker) fragmentHomeBinding6.colorPicker).getGrayMode();
                    float f = 4.0f;
                    if (grayMode) {
                        FragmentHomeBinding fragmentHomeBinding7 = mainFragment.binding;
                        KotlinUtils.checkNotNull(fragmentHomeBinding7);
                        ColorPicker colorPicker = (ColorPicker) fragmentHomeBinding7.colorPicker;
                        colorPicker.grayMode = false;
                        colorPicker.selectedColor = -2113863681;
                        colorPicker.updateBars();
                        colorPicker.updateCursor();
                        colorPicker.barCount = colorPicker.grayMode ? 3.0f : f;
                        colorPicker.invalidate();
                        ColorPickerListener colorPickerListener = colorPicker.listener;
                        if (colorPickerListener != null) {
                            int selectedColor = colorPicker.selectedColor;
                            ((ColorPickerCallback) colorPickerListener).onValueChanged(selectedColor, true);
                        }
                    } else {
                        FragmentHomeBinding fragmentHomeBinding7 = mainFragment.binding;
                        KotlinUtils.checkNotNull(fragmentHomeBinding7);
                        ColorPicker colorPicker = (ColorPicker) fragmentHomeBinding7.colorPicker;
                        colorPicker.grayMode = true;
                        colorPicker.selectedColor = -2105507712;
                        colorPicker.updateBars();
                        colorPicker.updateCursor();
                        colorPicker.barCount = colorPicker.grayMode ? 3.0f : f;
                        colorPicker.invalidate();
                        ColorPickerListener colorPickerListener = colorPicker.listener;
                        if (colorPickerListener != null) {
                            int selectedColor = colorPicker.selectedColor;
                            ((ColorPickerCallback) colorPickerListener).onValueChanged(selectedColor, true);
                        }
                    }
                    MainFragment.updatePaletteIcon(mainFragment);
                } else if (id == R.id.but_recent_colors) {
                    FragmentHomeBinding fragmentHomeBinding8 = mainFragment.binding;
                    KotlinUtils.checkNotNull(fragmentHomeBinding8);
                    RecentColors recentColors = (RecentColors) fragmentHomeBinding8.recentColors;
                    FragmentHomeBinding fragmentHomeBinding9 = mainFragment.binding;
                    KotlinUtils.checkNotNull(fragmentHomeBinding9);
                    recentColors.setShowIt(!((RecentColors) fragmentHomeBinding9.recentColors).getShowIt());
                    FragmentHomeBinding fragmentHomeBinding10 = mainFragment.binding;
                    KotlinUtils.checkNotNull(fragmentHomeBinding10);
                    if (((RecentColors) fragmentHomeBinding10.recentColors).getShowIt()) {
                        mainFragment.getMainActivity();
                        FragmentHomeBinding fragmentHomeBinding11 = mainFragment.binding;
                        KotlinUtils.checkNotNull(fragmentHomeBinding11);
                        RecentColors recentColors2 = (RecentColors) fragmentHomeBinding11.recentColors;
                        KotlinUtils.checkNotNullExpressionValue(recentColors2, "recentColors");
                        int dimensionPixelSize = mainFragment.getResources().getDimensionPixelSize(R.dimen.recent_colors_height);
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                        ofFloat.setDuration(250);
                        ofFloat.addUpdateListener(new HeightAnimator(recentColors2, dimensionPixelSize, 1));
                        ofFloat.start();
                        is0.N(recentColors2);
                    } else {
                        MainActivity mainActivity4 = mainFragment.getMainActivity();
                        FragmentHomeBinding fragmentHomeBinding12 = mainFragment.binding;
                        KotlinUtils.checkNotNull(fragmentHomeBinding12);
                        RecentColors recentColors3 = (RecentColors) fragmentHomeBinding12.recentColors;
                        KotlinUtils.checkNotNullExpressionValue(recentColors3, "recentColors");
                        mainActivity4.hideViewCollapsing(recentColors3);
                    }
                    mainFragment.updateRecentColorsButton();
                } else if (id == R.id.but_ok_color_picker) {
                    int i2 = MainFragment.INITIAL_VALUE;
                    mainFragment.addRecentColor();
                } else if (id == R.id.but_cancel_color_picker) {
                    mainFragment.onColorChanged(mainFragment.colorBeforePicking);
                    mainFragment.hideColorPicker();
                    mainFragment.updateMenuItems();
                    FragmentHomeBinding fragmentHomeBinding13 = mainFragment.binding;
                    KotlinUtils.checkNotNull(fragmentHomeBinding13);
                    ((RenderView) fragmentHomeBinding13.renderView).invalidate();
                }
                break;
            }
            case 8: {
                MaskConfig stain = (MaskConfig) obj;
                KotlinUtils.checkNotNullParameter(stain, "stain");
                FragmentHomeBinding fragmentHomeBinding15 = mainFragment.binding;
                KotlinUtils.checkNotNull(fragmentHomeBinding15);
                View rvStainsPicker = (RecyclerView) fragmentHomeBinding15.stainsPicker;
                KotlinUtils.checkNotNullExpressionValue(rvStainsPicker, "rvStainsPicker");
                if (rvStainsPicker.getVisibility() == 0) {
                    mainFragment.hideStainsPicker(true);
                }
                MainFragment.selectStain(mainFragment, stain);
                break;
            }
            case 9: {
                Uri uri = (Uri) obj;
                if (uri != null) {
                    is0.L(mainFragment.getMainActivity(), "key_eiu", uri.toString());
                    mainFragment.getMainActivity().isFirstLaunch = false;
                    mainFragment.navigateTo(R.id.destination_drawing);
                } else {
                    int i3 = MainFragment.INITIAL_VALUE;
                    mainFragment.navigateTo(R.id.destination_my_images);
                }
                break;
            }
            case 10:
                handleInt(((Number) obj).intValue());
                break;
            case 11:
                handleInt(((Number) obj).intValue());
                break;
            default:
                handleInt(((Number) obj).intValue());
                break;
        }
        return unitValue;
    }
}
