package app.ui.actions;

import app.ads.ProjectViewModel;
import core.UnitResult;
import functions.AnimationTask;
import runtime.LambdaBase;

public final class ResetAndRunAction extends LambdaBase implements AnimationTask {
    public final int mode;
    public final AnimationTask action;

    public ResetAndRunAction(int mode, AnimationTask action) {
        super(0);
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                switch (this.mode) {
                    case 0:
                        this.action.invoke();
                        break;
                    default:
                        ProjectViewModel.isSaving = false;
                        ProjectViewModel.isExporting = false;
                        this.action.invoke();
                }

                UnitResult result = UnitResult.INSTANCE;
                return result;
            default:
                switch (mode) {
                    case 0:
                        this.action.invoke();
                        break;
                    default:
                        ProjectViewModel.isSaving = false;
                        ProjectViewModel.isExporting = false;
                        this.action.invoke();
                }

                UnitResult unit = UnitResult.INSTANCE;
                return unit;
        }
    }
}
