/*
 * Records the host app's package name and version for a named module, then submits two tasks to
 * the shared MlKitExecutor, one built from this loader and one from the options. A fixed name
 * table decides whether a module version is looked up at all.
 */
package app.draw;

import android.content.Context;

import app.support.AppVersionUtils;
import app.support.LoaderOptions;
import app.support.MlKitExecutor;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

/** Holds a module's package details and starts its loading tasks. */
public final class ModuleLoader {
    public final String packageName;
    public final String versionName;

    public final HashMap cache = new HashMap();

    public final LoaderOptions options;
    public final LoadListener listener;
    public final String moduleName;
    public final int moduleId;
    public final Task loadTask;
    public final Task dynamiteTask;
    public static SharedState sharedHelper;

    /**
     * Holds one pair, mapping the name optional-module-barcode to
     * com.google.android.gms.vision.barcode, the package string passed to getVersion.
     */
    public static final PairTable moduleIdMap =
            new PairTable(new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"});

    public ModuleLoader(Context context, LoaderOptions options, LoadListener listener, String moduleName) {
        new HashMap<>();
        this.packageName = context.getPackageName();
        this.versionName = AppVersionUtils.getAppVersion(context);
        this.options = options;
        this.listener = listener;
        // Called before either task below is submitted; keep it ahead of them.
        LoaderSetup.ensureReady();
        this.moduleName = moduleName;

        // Hands this to the callable while dynamiteTask and moduleId are still unassigned.
        this.loadTask =
                MlKitExecutor.getInstance()
                        .executeAsync(new callables.IndexedCallable(this, 6));
        this.dynamiteTask = MlKitExecutor.getInstance().executeAsync(new loading.IndexedLoader(options, 1));
        // -1 when the module name has no mapped module id
        this.moduleId = moduleIdMap.containsKey(moduleName) ?
                modules.ModuleVersions.getVersion(context, (String) moduleIdMap.get(moduleName), false) :
                -1;
    }
}
