package app.ui.actions;

import com.pellania.changecolor.ui.fragments.MyProjectsFragment;

public final class TitleSubmitListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final app.data.ProjectEntity item;
    public final MyProjectsFragment fragment;
    public final int position;

    public TitleSubmitListener(app.data.ProjectEntity projectEntity, MyProjectsFragment myProjectsFragment, int i) {
        super(1);
        this.item = projectEntity;
        this.fragment = myProjectsFragment;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        java.lang.String result = (java.lang.String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "title");
        this.item.title = result;
        com.google.android.gms.internal.ads.is0.B(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.fragment), null, (scope, completion) -> ProjectItemUpdateCoroutineKt.updateProjectItem(this.fragment, this.position, this.item, result, (kotlin.coroutines.Continuation) completion), 3);
        return kotlin.Unit.INSTANCE;
    }
}
