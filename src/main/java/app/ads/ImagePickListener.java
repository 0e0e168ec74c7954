package app.ads;

import java.util.List;

public interface ImagePickListener {
    void onCountChanged(int i);

    void onPathsSelected(List<String> list);
}
