/*
 * Requests installation of optional modules. installModules rejects an empty or null argument and
 * merges the modules' features into one ListResponse. When no features remain, it completes at
 * once. Otherwise it sends the request through a ModuleInstallRequestWriter of kind 1.
 */
package app.moduleinstall;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;

import app.init.Preconditions;
import app.core.ApiDescriptor;
import app.factory.AdOverlayLauncher;
import app.availability.Feature;
import app.installresult.StatusResult;
import app.api.ApiClient;
import app.api.ApiSettings;
import app.api.ClientOptions;
import app.api.OptionalModule;
import app.clientbuilder.ClientFactory;
import app.binder.ModuleFeatures;

/**
 * Client that requests the installation of optional modules.
 */
public final class ModuleInstallClient extends ApiClient {
    /**
     * Built once in the static block below from a ClientFactory of kind 1 and an AdOverlayLauncher
     * of kind 2.
     */
    public static final ApiDescriptor API;

    public final Task installModules(OptionalModule... apis) {
        int length = apis.length;
        // Rejects an empty argument list and any null entry before anything is built or sent.
        Preconditions.checkArgument(length > 0, "Please provide at least one OptionalModuleApi.");
        for (int i = 0; i < length; i++) {
            Preconditions.checkNotNull(apis[i], "Requested API must not be null.");
        }
        ListResponse request = ListResponse.fromModules(Arrays.asList(apis), false);
        // When the modules contribute no features, nothing is sent to the service and the task
        // completes immediately with a StatusResult of true and 0.
        if (request.apis.isEmpty()) {
            return Tasks.forResult(new StatusResult(true, 0));
        }

        com.google.android.gms.common.api.internal.k_2 builder = new com.google.android.gms.common.api.internal.k_2();
        builder.a = new Feature[]{ModuleFeatures.installFeature};
        builder.c = 27301;
        builder.b = false;
        builder.d = new ModuleInstallRequestWriter(this, request, 1);
        return execute(0, builder.a());
    }

    static {
        AdOverlayLauncher launcher = new AdOverlayLauncher();
        ClientFactory clientFactory = new ClientFactory(1);
        API = new ApiDescriptor("ModuleInstall.API", clientFactory, launcher);
    }

    public ModuleInstallClient(Context context, ApiDescriptor api, ClientOptions options, ApiSettings settings) {
        super(context, api, options, settings);
    }
}
