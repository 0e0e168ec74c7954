/*
 * One-argument Kotlin function bound to MainActivity, where type picks how the argument is used.
 * Type 0 feeds an Integer percentage to the please-wait ProgressCircle, and type 1 answers whether
 * a mask path is already among the view model's tiles. Types 2 and up convert a Number to int and
 * pass it to dispatchValue, which either posts it as progress or forwards it to the current
 * fragment's permission callbacks.
 */
package app.ads;

import app.blur.MaskConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.actions.BaseFragment;

import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.views.ProgressCircle;

import java.util.ArrayList;
import java.util.Iterator;

// One-argument callbacks bound to the activity; `type` selects the behaviour.
public final class ActivityValueAction extends Lambda implements Function1 {
    public final int type;
    public final MainActivity activity;

    public ActivityValueAction(MainActivity mainActivity, int type) {
        super(1);
        this.type = type;
        this.activity = mainActivity;
    }

    /**
     * Routes an int by type: 2 and 3 post it to the view model's progress value, 4 reports it as a
     * denied permission, and any other type reports it as a granted one. When
     * getCurrentFragment(false) returns null, the value is dropped.
     */
    public final void dispatchValue(int value) {
        int type = this.type;
        MainActivity mainActivity = this.activity;
        switch (type) {
            case 2:
                mainActivity.getViewModel().getProgress().postValue(Integer.valueOf(value));
                return;
            case 3:
                mainActivity.getViewModel().getProgress().postValue(Integer.valueOf(value));
                return;
            case 4:
                BaseFragment currentFragment = mainActivity.getCurrentFragment(false);
                if (currentFragment != null) {
                    currentFragment.onPermissionDenied(value);
                    return;
                }
                return;
            default:
                BaseFragment currentFragment2 = mainActivity.getCurrentFragment(false);
                if (currentFragment2 != null) {
                    currentFragment2.onPermissionGranted(value);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int type = this.type;
        boolean found = false;
        MainActivity mainActivity = this.activity;
        switch (type) {
            case 0:
                Integer progress = (Integer) obj;
                // A null progress value throws here instead of being treated as zero.
                Intrinsics.checkNotNull(progress);
                int percent = progress.intValue();
                // Only a positive percent changes the circle: the first one switches it from
                // indeterminate to determinate, and later ones only set the new value.
                if (percent > 0) {
                    ProgressCircle progressCircle = mainActivity.pleaseWaitProgress;
                    // Reading pleaseWaitProgress before the activity has assigned it throws
                    // UninitializedPropertyAccessException, both here and in the second read
                    // below.
                    if (progressCircle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pleaseWaitProgressFin");
                        throw null;
                    }
                    if (progressCircle.indeterminate) {
                        progressCircle.setIndeterminate(false);
                    }
                    ProgressCircle progressCircle2 = mainActivity.pleaseWaitProgress;
                    if (progressCircle2 != null) {
                        progressCircle2.setProgress(percent);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pleaseWaitProgressFin");
                        throw null;
                    }
                } else {
                    int i2 = MainActivity.screenWidth;
                    mainActivity.getClass();
                }
                return unit;
            case 1:
                String maskPath = (String) obj;
                Intrinsics.checkNotNullParameter(maskPath, "maskPath");
                // The tiles list is scanned to the end with no early exit, so the answer is true
                // if any MaskConfig has an equal maskPath, and an empty list gives false. Example:
                // tiles with paths a and b, queried with b, return true.
                Iterator it = ((ArrayList) mainActivity.getViewModel().tiles).iterator();
                while (it.hasNext()) {
                    if (Intrinsics.areEqual(((MaskConfig) it.next()).maskPath, maskPath)) {
                        found = true;
                    }
                }
                return Boolean.valueOf(found);
            case 2:
                // A non-Number argument throws ClassCastException; a Long or Double is narrowed by
                // intValue, so 3.9 becomes 3.
                dispatchValue(((Number) obj).intValue());
                return unit;
            case 3:
                dispatchValue(((Number) obj).intValue());
                return unit;
            case 4:
                dispatchValue(((Number) obj).intValue());
                return unit;
            default:
                dispatchValue(((Number) obj).intValue());
                return unit;
        }
    }
}
