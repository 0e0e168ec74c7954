package app.ui.actions;

import android.widget.Toast;

import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.R;
import com.pellania.changecolor.ui.fragments.MainFragment;

import app.functions.AnimationTask;
import app.result.UnitValue;
import app.runtime.ArityLambda;
import app.runtime.KotlinUtils;
import app.support.ToastHelper;

public final class SaveCompletionAction extends ArityLambda implements AnimationTask {
    public final int variant;
    public final MainFragment $tmp0;
    public final AnimationTask $tmp1;

    public SaveCompletionAction(MainFragment mainFragment, AnimationTask animationTask,
            int i) {
        super(0);
        this.variant = i;
        this.$tmp0 = mainFragment;
        this.$tmp1 = animationTask;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                runAction();
                break;
            default:
                runAction();
                break;
        }
        return unit;
    }

    public final void runAction() {
        switch (this.variant) {
            case 0:
                MainActivity mActivity = this.$tmp0.getMainActivity();
                String string = mActivity.getString(R.string.saved);
                KotlinUtils.requireNonNullExpression(string, "getString(...)");
                ToastHelper.showToast(56, mActivity, Toast.makeText(mActivity, string, 0), 48, 0);
                this.$tmp1.invoke();
                break;
            default:
                this.$tmp0.getMainActivity().saveProjectWithCallback(
                        new SaveCompletionAction(this.$tmp0, this.$tmp1, 0));
                break;
        }
    }
}
