/*
 * Collects package utilities around an application Context. They match a package's single signing
 * certificate against known signatures, look up package and application info, and detect
 * instant-app callers. They also load Glide modules by reflection and build a ComponentGraph of
 * shared providers. A process-wide instance exists only after init has run, and the instance
 * methods need appContext, which only the Context constructor sets.
 */
package app.availability;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.Process;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;

import app.init.Preconditions;

import app.draw.DrawCache;

import app.config.ConfigValue;

import app.download.VersionUtils;

import app.factory.CursorImageMapper;
import a4.FallbackType;
import a4.MapperDefaults;
import a7.ContextWrapper;
import e5.AppUtils;
import g2.ServiceHolder;
import i8.ProviderHolder;
import app.path.ProfileInstallerHelper;
import r2.ServiceBuilder;
import t3.ComponentGraph;
import t3.ComposedService;
import t3.Defaults;
import app.support.TypedWrapper;
import u3.ProviderFactory;
import u3.ProviderWrapper;
import v3.Providers;
import w3.ServiceFactory;
import y3.Settings;

public final class PackageHelper {
    /**
     * Rejects packages with no signatures or with several. It wraps the one certificate's bytes
     * and tests the candidates in order, returning the first equal one. An empty candidate list
     * gives null.
     */
    public static final KnownSignature findKnownSignature(PackageInfo packageInfo, KnownSignature... knownSignatures) {
        Signature[] signatureArr = packageInfo.signatures;
        if (signatureArr == null) {
            return null;
        }
        if (signatureArr.length != 1) {
            Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            return null;
        }
        SignatureBytes signatureBytes = new SignatureBytes(packageInfo.signatures[0].toByteArray());
        for (int i = 0; i < knownSignatures.length; i++) {
            if (knownSignatures[i].equals(signatureBytes)) {
                return knownSignatures[i];
            }
        }
        return null;
    }

    public static final boolean isGoogleSigned(PackageInfo packageInfo) {
        boolean checkAll;
        // Play Store and Play services builds that are not system apps are only checked against the first known signature.
        if (packageInfo != null
                && ("com.android.vending".equals(packageInfo.packageName)
                || "com.google.android.gms".equals(packageInfo.packageName))) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // 129 is ApplicationInfo.FLAG_SYSTEM (1) plus FLAG_UPDATED_SYSTEM_APP (128), so either
            // flag selects the full list. For example, flags 128 gives 128 & 129 = 128, which is
            // non-zero, so checkAll is true.
            checkAll = applicationInfo != null && (applicationInfo.flags & 129) != 0;
        } else {
            checkAll = true;
        }
        // A null package or null signature array gives false before any matching runs.
        return packageInfo != null && packageInfo.signatures != null
                && (checkAll
                ? findKnownSignature(packageInfo, KnownSignatures.all)
                : findKnownSignature(packageInfo, KnownSignatures.all[0])) != null;
    }

    public PackageHelper() {
    }

    public ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.appContext.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = this.appContext.getPackageManager();
        return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
    }

    public PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.appContext.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * When the caller is this process, its own instant-app state is used. Otherwise the calling
     * uid is mapped to a package name, and this is done only where the platform supports instant
     * apps. An unknown uid or an unsupported platform gives false.
     */
    public boolean isInstantApp2() {
        if (Binder.getCallingUid() == Process.myUid()) {
            return AppUtils.isInstantApp(this.appContext);
        }
        if (VersionUtils.supportsInstantApps()) {
            String nameForUid = this.appContext.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.appContext.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    /**
     * The class lock makes the first call the only one that initializes SignatureStore and creates
     * the instance. Later calls do nothing, even with a different context.
     */
    public static void init(Context context) {
        Preconditions.checkNotNull(context);
        synchronized (app.availability.PackageHelper.class) {
            if (instance == null) {
                SignatureStore.init(context);
                instance = new app.availability.PackageHelper(context);
            }
        }
    }

    /**
     * Loads the named class and calls its no-argument constructor. A result that is not a
     * GlideModule raises a RuntimeException that includes the object's string form. A missing
     * class becomes an IllegalArgumentException.
     */
    public static com.bumptech.glide.module.GlideModule instantiateModule(String moduleClassName) {
        try {
            Class cls = Class.forName(moduleClassName);
            try {
                Object module = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                if (module instanceof com.bumptech.glide.module.GlideModule) {
                    return (com.bumptech.glide.module.GlideModule) module;
                }
                String valueOf = String.valueOf(module);
                StringBuilder sb = new StringBuilder(valueOf.length() + 56);
                sb.append("Expected instanceof GlideModule, but found: ");
                sb.append(valueOf);
                throw new RuntimeException(sb.toString());
            } catch (InstantiationException e) {
                throwModuleError(cls, e);
                // throwModuleError always throws, so these throw statements are never reached.
                // They only make each catch block end in a throw.
                throw null;
            } catch (IllegalAccessException e2) {
                throwModuleError(cls, e2);
                throw null;
            } catch (NoSuchMethodException e3) {
                throwModuleError(cls, e3);
                throw null;
            } catch (InvocationTargetException e4) {
                throwModuleError(cls, e4);
                throw null;
            }
        } catch (ClassNotFoundException e5) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e5);
        }
    }

    /**
     * Wires the graph in a fixed order because later steps read fields set earlier: plus,
     * defaultsProvider and getStyledText are read back after being assigned. The single
     * serviceProvider fills several slots, so all consumers share one provider. requestManager is
     * assembled last from everything before it.
     */
    public ComponentGraph buildComponent() {
        Context context = appContext;
        if (context != null) {
            ComponentGraph component = new ComponentGraph();

            component.defaultsProvider = Providers.create(Defaults.instance);
            ContextWrapper contextWrapper = new ContextWrapper(context);
            component.plus = contextWrapper;

            CursorImageMapper mapper = MapperDefaults.mapper;
            FallbackType fallback = MapperDefaults.fallback;

            // Both ProviderFactory instances take the same context wrapper but different inputs
            // and a trailing 0 or 1. The same pattern appears in ServiceFactory and
            // ComposedService.
            ProviderFactory providerFactory = new ProviderFactory(contextWrapper, mapper, fallback, 0);
            component.getStyledText = Providers.create(new ProviderWrapper(contextWrapper, 0, providerFactory));

            ContextWrapper contextWrapper2 = component.plus;
            DrawCache draw = Settings.draw;
            ConfigValue config = Settings.config;
            ProviderFactory providerFactory2 = new ProviderFactory(contextWrapper2, draw, config, 1);
            ProfileInstallerHelper profileHelper = Settings.profileHelper;
            ProviderHolder serviceProvider =
                    Providers.create(new ServiceFactory(mapper, fallback, profileHelper, providerFactory2, 1));
            component.handle = serviceProvider;

            TypedWrapper typedWrapper = new TypedWrapper(mapper, 11);
            ContextWrapper contextWrapper3 = component.plus;
            ServiceFactory serviceFactory =
                    new ServiceFactory(contextWrapper3, serviceProvider, typedWrapper, fallback, 0);
            ProviderHolder defaultsProvider = component.defaultsProvider;
            ProviderHolder wrapperProvider = component.getStyledText;
            ComposedService composedService = new ComposedService(defaultsProvider, wrapperProvider, serviceFactory,
                    serviceProvider, serviceProvider, 1);

            ServiceBuilder serviceBuilder = new ServiceBuilder();
            serviceBuilder.contextWrapper = contextWrapper3;
            serviceBuilder.wrapperProvider = wrapperProvider;
            serviceBuilder.serviceProvider = serviceProvider;
            serviceBuilder.serviceFactory = serviceFactory;
            serviceBuilder.defaultsProvider = defaultsProvider;
            serviceBuilder.sharedServiceProvider = serviceProvider;
            serviceBuilder.mapper = mapper;

            ServiceHolder serviceHolder =
                    new ServiceHolder(defaultsProvider, serviceProvider, serviceFactory, serviceProvider);

            component.requestManager = Providers.create(new ComposedService(mapper, fallback, composedService,
                    serviceBuilder, serviceHolder, 0));

            return component;

        } else {
            // This is reached when the helper was made with the no-argument constructor, which
            // leaves appContext null.
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
    }

    public PackageHelper(Context context) {
        // Keeps the application context rather than the given one, so the helper does not hold
        // onto a shorter-lived context such as an activity.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Always throws a RuntimeException that names the class and keeps the reflective failure as
     * its cause.
     */
    public static void throwModuleError(Class<?> clazz, ReflectiveOperationException e) {
        String valueOf = String.valueOf(clazz);
        StringBuilder sb = new StringBuilder(valueOf.length() + 63);
        sb.append("Unable to instantiate GlideModule implementation for ");
        sb.append(valueOf);
        throw new RuntimeException(sb.toString(), e);
    }

    public Context appContext;
    /**
     * Set only by init, under the class lock, and never cleared.
     */
    public static PackageHelper instance;
}
