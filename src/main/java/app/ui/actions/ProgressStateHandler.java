/*
 * Drives the image picker fragment's UI from import state. For step 1 it dims the layout to 0.3
 * alpha and shows the wait indicator. Step 2 shows an error toast and resets the step to 0. Step 3
 * sets the main view model's current folder to currentPath, clears restoreProject and navigates
 * back. Any other step, including 0 and null, restores full alpha and hides the indicator.
 * Progress values are forwarded to the main view model only while the step is 1.
 */
package app.ui.actions;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.google.android.gms.internal.ads.FiveViewBinding;
import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.ui.fragments.ImagePickerFragment;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressStateHandler extends Lambda implements Function1, Observer {
    public final int variant;
    public final ImagePickerFragment fragment;

    public ProgressStateHandler(ImagePickerFragment fragment, int variant) {
        super(1);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object state) {
        int i = this.variant;
        Integer value = (Integer) state;
        Unit unit = Unit.INSTANCE;
        // Both cases make the same call; onStateChanged does its own branching on variant.
        switch (i) {
            case 0:
                onStateChanged(value);
                break;
            default:
                onStateChanged(value);
                break;
        }
        return unit;
    }

    // Observes the import view model: variant 0 its step, variant 1 its progress
    @Override
    public final void onChanged(Object state) {
        invoke(state);
    }

    public final void onStateChanged(Integer value) {
        int i = this.variant;
        ImagePickerFragment imagePickerFragment = this.fragment;
        switch (i) {
            case 0:
                // The nested null-safe checks test 1, then 2, then 3; a null value falls through
                // every check to the last branch, as 0 does.
                if (value == null || value.intValue() != 1) {
                    if (value == null || value.intValue() != 2) {
                        if (value == null || value.intValue() != 3) {
                            FiveViewBinding binding = imagePickerFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ((LinearLayout) binding.b).setAlpha(1.0f);
                            imagePickerFragment.getMainActivity().hidePleaseWait();
                            break;
                        } else {
                            ImportViewModel importViewModel = imagePickerFragment.viewModel;
                            Intrinsics.checkNotNull(importViewModel);
                            String path = importViewModel.currentPath;
                            // Relies on ImportPathsListener having stored currentPath before
                            // posting 3; a null path throws here.
                            Intrinsics.checkNotNull(path);
                            imagePickerFragment.getMainActivity().restoreProject = false;
                            imagePickerFragment.getMainActivity().getViewModel().setCurrentFolder(path);
                            imagePickerFragment.getMainActivity().goBack();
                            break;
                        }
                    } else {
                        imagePickerFragment.getMainActivity().showErrorToast();
                        ImportViewModel importViewModel2 = imagePickerFragment.viewModel;
                        Intrinsics.checkNotNull(importViewModel2);
                        // The observer then receives 0, which restores full alpha and hides the
                        // wait indicator.
                        importViewModel2.stepLive.setValue(0);
                        break;
                    }
                } else {
                    FiveViewBinding binding = imagePickerFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((LinearLayout) binding.b).setAlpha(0.3f);
                    MainActivity.showPleaseWait(imagePickerFragment.getMainActivity());
                    break;
                }
            // Every path in case 0 ends with break, so this branch runs only for variant 1.
            default:
                ImportViewModel importViewModel3 = imagePickerFragment.viewModel;
                Intrinsics.checkNotNull(importViewModel3);
                Integer step = (Integer) importViewModel3.stepLive.getValue();
                // Counts are forwarded only during step 1; a count arriving once the step has
                // moved on, such as 5 while the step is 3, is dropped.
                if (step != null && step.intValue() == 1) {
                    imagePickerFragment.getMainActivity().getViewModel().getProgress().setValue(value);
                    break;
                }
                break;
        }
    }
}
