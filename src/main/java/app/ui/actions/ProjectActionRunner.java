/*
 * Runs one of four actions on the project at position in the projects fragment, picked by variant.
 * Variant 0 marks the project selected, shows the wait indicator and launches
 * deleteSelectedProjects in the fragment's lifecycle scope. Variant 2 asks the activity to save
 * and passes variant 1 as the save callback; variant 1 shows the saved toast and opens the
 * project. Any other variant clears the static isExporting and isSaving flags and opens the
 * project.
 */
package app.ui.actions;

import android.widget.Toast;

import com.google.android.gms.internal.ads.Coroutines;
import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.R;
import com.pellania.changecolor.ui.fragments.MyProjectsFragment;

import app.ads.ProjectViewModel;
import app.data.ProjectEntity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import app.util.ToastHelper;
import kotlin.coroutines.Continuation;

public final class ProjectActionRunner extends Lambda implements Function0 {
    public final int variant;
    public final int position;
    public final MyProjectsFragment fragment;

    public ProjectActionRunner(MyProjectsFragment fragment, int position, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        // All four cases call runAction alike; the variant is read again there.
        switch (i) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    public final void runAction() {
        int variant = this.variant;
        int i = this.position;
        MyProjectsFragment myProjectsFragment = this.fragment;
        switch (variant) {
            case 0:
                ProjectEntity project = (ProjectEntity) myProjectsFragment.projects.get(i);
                // The entry is flagged rather than passed, because the launched deletion receives
                // only the fragment.
                project.isSelected = true;
                MainActivity.showPleaseWait(myProjectsFragment.getMainActivity());
                Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(myProjectsFragment), null,
                        (scope, completion) -> DeleteSelectedProjectsKt.deleteSelectedProjects(myProjectsFragment, (Continuation) completion), 3);
                return;
            case 1:
                MainActivity activity = myProjectsFragment.getMainActivity();
                String string = activity.getString(R.string.saved);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ToastHelper.showToast(56, activity, Toast.makeText(activity, string, 0), 48, 0);
                myProjectsFragment.openProject(i);
                return;
            case 2:
                myProjectsFragment.getMainActivity().saveProjectWithCallback(
                        new ProjectActionRunner(myProjectsFragment, i, 1));
                return;
            default:
                // With isSaving false, UnsavedChangesCoroutine runs its callback without showing
                // the save prompt.
                ProjectViewModel.isExporting = false;
                ProjectViewModel.isSaving = false;
                myProjectsFragment.openProject(i);
                return;
        }
    }
}
