/*
 * Callbacks for an image pick: progress updates and the final list of chosen paths.
 */
package app.ads;

import java.util.List;

public interface ImagePickListener {
    void onCountChanged(int percent);

    void onPathsSelected(List<String> paths);
}
