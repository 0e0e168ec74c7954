/*
 * Routes many MainFragment callbacks through a single Function1, with the kind given at
 * construction choosing which one runs. invoke casts the argument to the type that kind expects.
 * It then either handles the value inline or forwards it to handleInt, handleString or
 * handleBoolean, which switch on the same kind again. The callbacks work on the fragment's
 * binding, its vm and static fields of ProjectViewModel, and several persist choices through
 * Prefs. Callbacks that touch views need a non-null binding, or checkNotNull throws.
 */
package app.ui.actions;

import android.animation.ValueAnimator;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Views;
import com.google.android.gms.internal.ads.Prefs;
import com.google.android.gms.internal.ads.Dialogs;
import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.R;
import com.pellania.changecolor.ui.fragments.MainFragment;
import com.pellania.changecolor.vac.RenderView;
import com.pellania.changecolor.views.ColorPicker;
import com.pellania.changecolor.views.PreviewBall;
import com.pellania.changecolor.views.RecentColors;

import java.util.Collection;
import java.util.List;

import app.download.FragmentHomeBinding;
import app.blur.BlurRenderer;
import app.blur.MaskConfig;
import app.ads.HeightAnimator;
import app.ads.ProjectViewModel;
import app.export.SubjectsDialogFragment;
import app.image.ImageLayers;
import app.util.ToastHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import listeners.ColorPickerListener;

public final class MainFragmentAction extends Lambda<Unit> implements Function1<Object, Unit> {

    /**
     * Picks the callback: 0 image load result, 1 a state value, 2 save result, 3 a list for the
     * subjects dialog, 4 the afc flag, 5 a string to reopen, 6 a color int, 7 a click, 8 a
     * MaskConfig, 9 a picked Uri, 10 rotation lock, 11 subject choice, and any other value the
     * swipe lock.
     */
    public final int kind;
    public final MainFragment fragment;

    public MainFragmentAction(MainFragment mainFragment, int kind) {
        // Arity 1 matches Function1, as the Kotlin Lambda base expects.
        super(1);
        this.kind = kind;
        this.fragment = mainFragment;
    }

    /**
     * Serves kinds 6, 10 and 11, plus every kind invoke has no case for, so its default branch
     * runs for any kind other than 6, 10 and 11. locked starts true and is cleared by the id
     * checks in the two lock branches.
     */
    public final void handleInt(int value) {
        int idx = this.kind;
        boolean locked = true;
        MainFragment mainFragment = this.fragment;
        switch (idx) {
            case 6: {
                FragmentHomeBinding fragmentHomeBinding = mainFragment.binding;
                Intrinsics.checkNotNull(fragmentHomeBinding);
                ColorPicker colorPicker = (ColorPicker) fragmentHomeBinding.colorPicker;
                // Sets the picker to the ARGB int, refreshes its handle positions and writes the
                // same color as hex text, keeping picker and text field in step.
                colorPicker.setColor(value, false);
                colorPicker.updatePositions();
                FragmentHomeBinding fragmentHomeBinding2 = mainFragment.binding;
                Intrinsics.checkNotNull(fragmentHomeBinding2);
                ((EditText) fragmentHomeBinding2.htmlColor).setText(Views.colorToHex(value));
                return;
            }
            case 10: {
                // value is a menu item id: only R.id.lock_rotation locks, and any other id
                // unlocks. The flag is kept in ProjectViewModel.canUndo and persisted under
                // stk_los.
                if (value != R.id.lock_rotation) {
                    locked = false;
                }
                ProjectViewModel.canUndo = locked;
                Prefs.putBoolean(mainFragment.getMainActivity(), "stk_los", ProjectViewModel.canUndo);
                // SCREEN_ORIENTATION_LOCKED holds the current orientation; SENSOR lets it follow
                // the device again.
                mainFragment.getMainActivity().setRequestedOrientation(locked ? ActivityInfo.SCREEN_ORIENTATION_LOCKED : ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                if (locked) {
                    MainActivity mainActivity = mainFragment.getMainActivity();
                    String string = mainActivity.getString(R.string.screen_rotation_locked);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // Duration 0 is Toast.LENGTH_SHORT; each lock state has its own message.
                    ToastHelper.showToast(56, mainActivity, Toast.makeText(mainActivity, string, 0), 48, 0);
                    return;
                }
                MainActivity mainActivity2 = mainFragment.getMainActivity();
                String string2 = mainActivity2.getString(R.string.screen_rotation_unlocked);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                ToastHelper.showToast(56, mainActivity2, Toast.makeText(mainActivity2, string2, 0), 48, 0);
                return;
            }
            case 11: {
                // Even values pick the subject, the lowest bit carries the flag
                int index = value / 2;
                boolean append = value % 2 == 1;
                mainFragment.startSelection(index, append, true);
                return;
            }
            default: {
                // Same pattern as the rotation lock: only R.id.lock_swipe locks the drawer. The
                // flag is stored in ProjectViewModel.canRedo and persisted under stk_lsw.
                if (value != R.id.lock_swipe) {
                    locked = false;
                }
                ProjectViewModel.canRedo = locked;
                Prefs.putBoolean(mainFragment.getMainActivity(), "stk_lsw", ProjectViewModel.canRedo);
                mainFragment.getMainActivity().setDrawerLocked(locked);
                if (locked) {
                    MainActivity mainActivity3 = mainFragment.getMainActivity();
                    String string3 = mainActivity3.getString(R.string.side_swipe_locked);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    ToastHelper.showToast(56, mainActivity3, Toast.makeText(mainActivity3, string3, 0), 48, 0);
                    return;
                }
                MainActivity mainActivity4 = mainFragment.getMainActivity();
                String string4 = mainActivity4.getString(R.string.side_swipe_unlocked);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                ToastHelper.showToast(56, mainActivity4, Toast.makeText(mainActivity4, string4, 0), 48, 0);
                return;
            }
        }
    }

    /**
     * Kind 2 receives the name a save used. Every other kind that reaches here, which is kind 5
     * from invoke, receives the string handed to ReopenProjectCoroutine.
     */
    public final void handleString(String str) {
        int idx = this.kind;
        MainFragment mainFragment = this.fragment;
        switch (idx) {
            case 2: {
                MainActivity mainActivity = mainFragment.getMainActivity();
                // For str photo, the text is the saved_as string, a space and photo in double
                // quotes. The title is refreshed after the toast.
                String string = mainFragment.getString(R.string.saved_as) + " \"" + str + "\"";
                Intrinsics.checkNotNullParameter(string, "string");
                Toast makeText = Toast.makeText(mainActivity, string, 0);
                ToastHelper.showToast(56, mainActivity, makeText, 48, 0);
                mainFragment.updateTitle();
                return;
            }
            default: {
                // launchWhenResumed runs the block only while the fragment's lifecycle is at least
                // RESUMED, suspends it otherwise, and cancels it when the lifecycle is destroyed.
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(mainFragment);
                ReopenProjectCoroutine coroutine = new ReopenProjectCoroutine(str, mainFragment, null);
                scope.launchWhenResumed(coroutine);
                return;
            }
        }
    }

    /**
     * Kind 0 gets the outcome of an image load. Any other kind here, which is kind 4 from invoke,
     * only stores value under the afc preference.
     */
    public final void handleBoolean(boolean value) {
        int idx = this.kind;
        MainFragment mainFragment = this.fragment;
        switch (idx) {
            case 0:
                // Cleared before the branch, so both success and failure end the loading state and
                // remove the wait indicator.
                mainFragment.loadingImage = false;
                mainFragment.getMainActivity().hidePleaseWait();
                if (value) {
                    // Success relies on ProjectViewModel.loadedBitmap having been set before this
                    // callback; checkNotNull throws if it is null.
                    ImageLayers imageLayers = ProjectViewModel.loadedBitmap;
                    Intrinsics.checkNotNull(imageLayers);
                    int width = imageLayers.getWidth();
                    ImageLayers imageLayers2 = ProjectViewModel.loadedBitmap;
                    Intrinsics.checkNotNull(imageLayers2);
                    int height = imageLayers2.getHeight();
                    // The canvas bounds span the whole image; for example, a 1200 by 800 image
                    // gives (0, 0, 1200, 800).
                    mainFragment.getMainActivity().getViewModel().canvasBounds.set(0.0f, 0.0f, width, height);
                    ProjectViewModel viewModel = mainFragment.getMainActivity().getViewModel();
                    MainActivity mainActivity = mainFragment.getMainActivity();
                    ImageLayers imageLayers3 = ProjectViewModel.loadedBitmap;
                    Intrinsics.checkNotNull(imageLayers3);
                    // A new BlurRenderer for the loaded layers replaces any previous one.
                    // Views.show, invalidate and restartAnimation are then called on the render
                    // view.
                    viewModel.renderer = new BlurRenderer(mainActivity, imageLayers3);
                    FragmentHomeBinding fragmentHomeBinding = mainFragment.binding;
                    Intrinsics.checkNotNull(fragmentHomeBinding);
                    RenderView renderView = (RenderView) fragmentHomeBinding.renderView;
                    Intrinsics.checkNotNullExpressionValue(renderView, "renderView");
                    Views.show(renderView);
                    FragmentHomeBinding fragmentHomeBinding2 = mainFragment.binding;
                    Intrinsics.checkNotNull(fragmentHomeBinding2);
                    ((RenderView) fragmentHomeBinding2.renderView).invalidate();
                    FragmentHomeBinding fragmentHomeBinding3 = mainFragment.binding;
                    Intrinsics.checkNotNull(fragmentHomeBinding3);
                    ((RenderView) fragmentHomeBinding3.renderView).restartAnimation();
                    ColorViewModel colorViewModel = mainFragment.vm;
                    // vm is a lateinit property; reaching this before it is assigned throws
                    // UninitializedPropertyAccessException.
                    if (colorViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vm");
                        throw null;
                    }
                    // State 1 is set only after the renderer exists and the render view has been
                    // shown.
                    colorViewModel.setState(1);
                } else {
                    FragmentHomeBinding fragmentHomeBinding4 = mainFragment.binding;
                    Intrinsics.checkNotNull(fragmentHomeBinding4);
                    RenderView renderView2 = (RenderView) fragmentHomeBinding4.renderView;
                    Intrinsics.checkNotNullExpressionValue(renderView2, "renderView");
                    // On failure the render view goes through Views.hide and a long toast
                    // (duration 1) reports the error; the renderer is left unchanged.
                    Views.hide(renderView2);
                    MainActivity mainActivity3 = mainFragment.getMainActivity();
                    String string = mainActivity3.getString(R.string.couldnt_load_image);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ToastHelper.showToast(56, mainActivity3, Toast.makeText(mainActivity3, string, 1), 48, 0);
                }
                return;
            default:
                Prefs.putBoolean(mainFragment.getMainActivity(), "afc", value);
                return;
        }
    }

    @Override
    public final Unit invoke(Object obj) {
        int idx = this.kind;
        Unit unitValue = Unit.INSTANCE;
        MainFragment mainFragment = this.fragment;
        switch (idx) {
            case 0:
                handleBoolean((Boolean) obj);
                break;
            case 1: {
                // num is the new state. On every call, the menu items and buttons are refreshed
                // and viewModel.isTouched is copied from vm.isActiveState.
                Integer num = (Integer) obj;
                mainFragment.updateMenuItems();
                mainFragment.updateButtonsForState();
                ProjectViewModel viewModel = mainFragment.getMainActivity().getViewModel();
                ColorViewModel colorViewModel = mainFragment.vm;
                if (colorViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vm");
                    throw null;
                }
                viewModel.isTouched = colorViewModel.isActiveState();
                // At state 2 the pending selection callback runs once and is cleared, so a later
                // state 2 does not run it again. A null num skips this step.
                if (num != null && num.intValue() == 2) {
                    Function0 pendingSelectionCallback = mainFragment.pendingSelectionCallback;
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
                // A non-empty list is stored in the static ProjectViewModel.selectedFiles and a
                // SubjectsDialogFragment opens; a null or empty list shows the no-suggestions
                // toast.
                if (collection != null && !collection.isEmpty()) {
                    ProjectViewModel.selectedFiles = list;
                    SubjectsDialogFragment subjectsDialogFragment = new SubjectsDialogFragment();
                    subjectsDialogFragment.setCancelable(true);
                    // The dialog's choice comes back through a kind 11 action, which is handleInt
                    // case 11.
                    subjectsDialogFragment.onSubjectSelected = new MainFragmentAction(mainFragment, 11);
                    Dialogs.show(mainFragment.getMainActivity(), subjectsDialogFragment, "SubjectsDialog");
                } else {
                    MainActivity mainActivity3 = mainFragment.getMainActivity();
                    String string = mainActivity3.getString(R.string.no_suggestions_found);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ToastHelper.showToast(56, mainActivity3, Toast.makeText(mainActivity3, string, 0), 48, 0);
                }
                // The render view is redrawn whether or not subjects were found.
                mainFragment.invalidateRenderView();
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
                // Click handler shared by several buttons and dispatched by view id; ids not
                // listed do nothing.
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                int id = view.getId();
                if (id == R.id.but_color_viewer) {
                    FragmentHomeBinding fragmentHomeBinding5 = mainFragment.binding;
                    Intrinsics.checkNotNull(fragmentHomeBinding5);
                    View previewBall = (PreviewBall) fragmentHomeBinding5.previewBall;
                    boolean show = true;
                    Intrinsics.checkNotNullExpressionValue(previewBall, "previewBall");
                    // A VISIBLE preview ball gives false to setPreviewBallShown, while GONE or
                    // INVISIBLE give true. The same value is persisted under stk_sbp.
                    if (previewBall.getVisibility() == View.VISIBLE) {
                        show = false;
                    }
                    mainFragment.setPreviewBallShown(show);
                    Prefs.putBoolean(mainFragment.getMainActivity(), "stk_sbp", show);
                } else if (id == R.id.but_swap_bars) {
                    FragmentHomeBinding fragmentHomeBinding6 = mainFragment.binding;
                    Intrinsics.checkNotNull(fragmentHomeBinding6);
                    // Flips grayMode and loads that mode's fixed start color, then rebuilds the
                    // bitmaps and positions. Finally it notifies colorPickerListener, if set, with
                    // the new color.
                    boolean grayMode = ((ColorPicker) fragmentHomeBinding6.colorPicker).getGrayMode();
                    float f = 4.0f;
                    if (grayMode) {
                        FragmentHomeBinding fragmentHomeBinding7 = mainFragment.binding;
                        Intrinsics.checkNotNull(fragmentHomeBinding7);
                        ColorPicker colorPicker = (ColorPicker) fragmentHomeBinding7.colorPicker;
                        colorPicker.grayMode = false;
                        colorPicker.currentColor = -2113863681;
                        colorPicker.initBitmaps();
                        colorPicker.updatePositions();
                        // grayMode was just set to false, so rowDivisor becomes 4.
                        colorPicker.rowDivisor = colorPicker.grayMode ? 3.0f : f;
                        colorPicker.invalidate();
                        ColorPickerListener colorPickerListener = colorPicker.colorPickerListener;
                        if (colorPickerListener != null) {
                            int selectedColor = colorPicker.currentColor;
                            colorPickerListener.onColorSelected(selectedColor, true);
                        }
                    } else {
                        FragmentHomeBinding fragmentHomeBinding7 = mainFragment.binding;
                        Intrinsics.checkNotNull(fragmentHomeBinding7);
                        ColorPicker colorPicker = (ColorPicker) fragmentHomeBinding7.colorPicker;
                        colorPicker.grayMode = true;
                        colorPicker.currentColor = -2105507712;
                        colorPicker.initBitmaps();
                        colorPicker.updatePositions();
                        // grayMode was just set to true, so rowDivisor becomes 3.
                        colorPicker.rowDivisor = colorPicker.grayMode ? 3.0f : f;
                        colorPicker.invalidate();
                        ColorPickerListener colorPickerListener = colorPicker.colorPickerListener;
                        if (colorPickerListener != null) {
                            int selectedColor = colorPicker.currentColor;
                            colorPickerListener.onColorSelected(selectedColor, true);
                        }
                    }
                    // Runs after either branch, so the palette icon matches the new mode.
                    MainFragment.updatePaletteIcon(mainFragment);
                } else if (id == R.id.but_recent_colors) {
                    FragmentHomeBinding fragmentHomeBinding8 = mainFragment.binding;
                    Intrinsics.checkNotNull(fragmentHomeBinding8);
                    RecentColors recentColors = (RecentColors) fragmentHomeBinding8.recentColors;
                    FragmentHomeBinding fragmentHomeBinding9 = mainFragment.binding;
                    Intrinsics.checkNotNull(fragmentHomeBinding9);
                    // Toggles showIt, then reads it back to choose between expanding and
                    // collapsing.
                    recentColors.setShowIt(!((RecentColors) fragmentHomeBinding9.recentColors).getShowIt());
                    FragmentHomeBinding fragmentHomeBinding10 = mainFragment.binding;
                    Intrinsics.checkNotNull(fragmentHomeBinding10);
                    if (((RecentColors) fragmentHomeBinding10.recentColors).getShowIt()) {
                        FragmentHomeBinding fragmentHomeBinding11 = mainFragment.binding;
                        Intrinsics.checkNotNull(fragmentHomeBinding11);
                        RecentColors recentColors2 = (RecentColors) fragmentHomeBinding11.recentColors;
                        Intrinsics.checkNotNullExpressionValue(recentColors2, "recentColors");
                        int dimensionPixelSize = mainFragment.getResources().getDimensionPixelSize(R.dimen.recent_colors_height);
                        // Expands over 250 ms: the animator runs from 0 to 1 and HeightAnimator
                        // receives each step along with the recent_colors_height pixel size. The
                        // view is passed to Views.show right after start.
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                        ofFloat.setDuration(250);
                        ofFloat.addUpdateListener(new HeightAnimator(recentColors2, dimensionPixelSize, 1));
                        ofFloat.start();
                        Views.show(recentColors2);
                    } else {
                        MainActivity mainActivity4 = mainFragment.getMainActivity();
                        FragmentHomeBinding fragmentHomeBinding12 = mainFragment.binding;
                        Intrinsics.checkNotNull(fragmentHomeBinding12);
                        RecentColors recentColors3 = (RecentColors) fragmentHomeBinding12.recentColors;
                        Intrinsics.checkNotNullExpressionValue(recentColors3, "recentColors");
                        // Collapsing is handed to the activity.
                        mainActivity4.hideViewCollapsing(recentColors3);
                    }
                    // Runs after either path, so the button reflects the new showIt.
                    mainFragment.updateRecentColorsButton();
                } else if (id == R.id.but_ok_color_picker) {
                    mainFragment.addRecentColor();
                } else if (id == R.id.but_cancel_color_picker) {
                    // Cancel reapplies the color saved before picking began, ends editing, then
                    // refreshes the menu and redraws.
                    mainFragment.onColorChanged(mainFragment.colorBeforePicking);
                    mainFragment.cancelEditing();
                    mainFragment.updateMenuItems();
                    FragmentHomeBinding fragmentHomeBinding13 = mainFragment.binding;
                    Intrinsics.checkNotNull(fragmentHomeBinding13);
                    ((RenderView) fragmentHomeBinding13.renderView).invalidate();
                }
                break;
            }
            case 8: {
                MaskConfig stain = (MaskConfig) obj;
                Intrinsics.checkNotNullParameter(stain, "stain");
                FragmentHomeBinding fragmentHomeBinding15 = mainFragment.binding;
                Intrinsics.checkNotNull(fragmentHomeBinding15);
                View rvStainsPicker = (RecyclerView) fragmentHomeBinding15.rvStainsPicker;
                Intrinsics.checkNotNullExpressionValue(rvStainsPicker, "rvStainsPicker");
                // The stains picker is hidden first if it is showing, then the image is opened
                // with the chosen MaskConfig.
                if (rvStainsPicker.getVisibility() == View.VISIBLE) {
                    mainFragment.hideStainsPicker(true);
                }
                MainFragment.openSelectedImage(mainFragment, stain);
                break;
            }
            case 9: {
                Uri uri = (Uri) obj;
                // A non-null Uri is stored as text under key_eiu, clears isFirstLaunch and opens
                // the drawing destination. A null Uri opens the my images destination instead.
                if (uri != null) {
                    Prefs.putString(mainFragment.getMainActivity(), "key_eiu", uri.toString());
                    mainFragment.getMainActivity().isFirstLaunch = false;
                    mainFragment.navigateTo(R.id.destination_drawing);
                } else {
                    mainFragment.navigateTo(R.id.destination_my_images);
                }
                break;
            }
            // Kinds 10 and 11 and any unlisted kind all pass the value to handleInt, whose own
            // switch picks the branch. Casting to Number accepts any numeric box, which intValue
            // truncates.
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
