/*
 * Receives a newly entered project title and writes it into the ProjectEntity in memory at once.
 * It then launches updateProjectItem in the fragment's lifecycle scope with the list position, the
 * item and the title.
 */
package app.ui.actions;

import com.pellania.changecolor.ui.fragments.MyProjectsFragment;

public final class TitleSubmitListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final app.data.ProjectEntity item;
    public final MyProjectsFragment fragment;
    public final int position;

    public TitleSubmitListener(app.data.ProjectEntity item, MyProjectsFragment fragment, int position) {
        super(1);
        this.item = item;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        java.lang.String title = (java.lang.String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.item.title = title;
        // The coroutine is tied to the fragment's lifecycle scope, so it is cancelled if that
        // lifecycle is destroyed; the in-memory title has already changed either way.
        com.google.android.gms.internal.ads.Coroutines.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.fragment), null, (scope, completion) -> ProjectItemUpdateCoroutineKt.updateProjectItem(this.fragment, this.position, this.item, title, (kotlin.coroutines.Continuation) completion), 3);
        return kotlin.Unit.INSTANCE;
    }
}
