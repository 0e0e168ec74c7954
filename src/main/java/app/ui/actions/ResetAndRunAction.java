/*
 * Wraps another no-argument action. In mode 0 the action simply runs. In any other mode,
 * ProjectViewModel's isSaving and isExporting flags are cleared first, and then the action runs.
 */
package app.ui.actions;

import app.ads.ProjectViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAndRunAction extends Lambda<Unit> implements Function0<Unit> {
    public final int mode;
    /**
     * The wrapped action runs exactly once on every call, whatever the mode.
     */
    public final Function0 action;

    public ResetAndRunAction(int mode, Function0 action) {
        super(0);
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0:
                switch (this.mode) {
                    case 0:
                        this.action.invoke();
                        break;
                    default:
                        // The flags are cleared before the action runs, so the action already sees
                        // both as false.
                        ProjectViewModel.isSaving = false;
                        ProjectViewModel.isExporting = false;
                        this.action.invoke();
                }

                Unit result = Unit.INSTANCE;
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

                Unit unit = Unit.INSTANCE;
                return unit;
        }
    }
}
