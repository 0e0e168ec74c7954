// Stand-in for the profileinstaller lambda that ProfileInstallerInitializer posts: writes the app's baseline
// profile.
package app.core;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

public final class ProfileInstallTask implements Runnable {
    public final Context context;
    public final int kind;

    public ProfileInstallTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}
