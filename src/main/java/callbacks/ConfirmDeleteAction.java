package callbacks;

import com.pellania.changecolor.ui.fragments.MyImagesFragment;

import java.io.File;
import java.util.List;

import app.ads.GalleryImage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Kind 1, My images' trash: the selected images that are plain files (outside the media store)
// are deleted here, then the deletion of the media-store ones goes on (action).
public final class ConfirmDeleteAction extends Lambda implements Function0 {
    public final List<GalleryImage> files;
    public final MyImagesFragment fragment;
    public final Function0 action;
    public final int kind;

    public ConfirmDeleteAction(List<GalleryImage> files, MyImagesFragment fragment, Function0 action, int kind) {
        super(0);
        this.files = files;
        this.fragment = fragment;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        for (GalleryImage image : files) new File(image.path).delete();
        fragment.viewModel.loadImages();
        action.invoke();
        return Unit.INSTANCE;
    }
}
