/*
 * Holds the state of an image pick: a pending path, a count, success and failure callbacks, and a
 * LinkedHashMap. It registers the activity result launcher in its constructor.
 */
package app.ads;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class ImagePickerHolder {
    public final ComponentActivity activity;
    public String pendingPath;
    public int pickCount;
    public Function1 onFailure;
    public Function1 onSuccess;
    public final LinkedHashMap pending;
    public final ActivityResultLauncher launcher;

    public ImagePickerHolder(ComponentActivity activity) {
        this.activity = activity;
        this.pendingPath = "";
        this.pending = new LinkedHashMap();
        c.a_2 contract = new c.a_2(1);
        n0.c_2 callback = new n0.c_2(this, 8);
        // AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED, so this holder must be built early, for example as a field or in onCreate.
        this.launcher = activity.registerForActivityResult(contract, callback);
    }
}
