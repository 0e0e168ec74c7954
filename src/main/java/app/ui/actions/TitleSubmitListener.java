package app.ui.actions;

import com.pellania.changecolor.ui.fragments.MyProjectsFragment;

public final class TitleSubmitListener extends runtime.LambdaBase implements functions.OnColorTappedListener {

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
        runtime.KotlinUtils.checkNotNullParameter(result, "title");
        this.item.title = result;
        com.google.android.gms.internal.ads.is0.B(common.LifecycleUtils.getLifecycleScope(this.fragment), null, new RenameProjectCoroutine(this.fragment, this.position, this.item, result, null), 3);
        return units.UnitValue.INSTANCE;
    }
}
