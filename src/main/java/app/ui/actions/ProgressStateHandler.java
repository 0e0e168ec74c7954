package app.ui.actions;

import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.sl0;
import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.ui.fragments.ImagePickerFragment;

import app.functions.OnColorTappedListener;
import app.result.UnitValue;
import app.runtime.ArityLambda;
import app.runtime.KotlinUtils;

public final class ProgressStateHandler extends ArityLambda implements OnColorTappedListener {
    public final int variant;
    public final ImagePickerFragment this$0;

    public ProgressStateHandler(ImagePickerFragment imagePickerFragment, int i) {
        super(1);
        this.variant = i;
        this.this$0 = imagePickerFragment;
    }

    @Override
    public final Object invoke(Object state) {
        int i = this.variant;
        Integer num = (Integer) state;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                onStateChanged(num);
                break;
            default:
                onStateChanged(num);
                break;
        }
        return unit;
    }

    public final void onStateChanged(Integer num) {
        int i = this.variant;
        ImagePickerFragment imagePickerFragment = this.this$0;
        switch (i) {
            case 0:
                if (num == null || num.intValue() != 1) {
                    if (num == null || num.intValue() != 2) {
                        if (num == null || num.intValue() != 3) {
                            sl0 sl0Var = imagePickerFragment.binding;
                            KotlinUtils.requireNotNull(sl0Var);
                            ((LinearLayout) sl0Var.b).setAlpha(1.0f);
                            imagePickerFragment.getMainActivity().hidePleaseWait();
                            break;
                        } else {
                            ImportViewModel importViewModel = imagePickerFragment.viewModel;
                            KotlinUtils.requireNotNull(importViewModel);
                            String str = importViewModel.currentPath;
                            KotlinUtils.requireNotNull(str);
                            imagePickerFragment.getMainActivity().restoreProject = false;
                            imagePickerFragment.getMainActivity().getViewModel().currentFolder = str;
                            imagePickerFragment.getMainActivity().clearGlideMemory();
                            break;
                        }
                    } else {
                        imagePickerFragment.getMainActivity().showErrorToast();
                        ImportViewModel importViewModel2 = imagePickerFragment.viewModel;
                        KotlinUtils.requireNotNull(importViewModel2);
                        importViewModel2.stepLive.setValue(0);
                        break;
                    }
                } else {
                    sl0 sl0Var2 = imagePickerFragment.binding;
                    KotlinUtils.requireNotNull(sl0Var2);
                    ((LinearLayout) sl0Var2.b).setAlpha(0.3f);
                    MainActivity.showPleaseWait(imagePickerFragment.getMainActivity());
                    break;
                }
            default:
                ImportViewModel importViewModel3 = imagePickerFragment.viewModel;
                KotlinUtils.requireNotNull(importViewModel3);
                Integer num2 = (Integer) importViewModel3.stepLive.getValue();
                if (num2 != null && num2.intValue() == 1) {
                    imagePickerFragment.getMainActivity().getViewModel().progress.setValue(num);
                    break;
                }
                break;
        }
    }
}
