/*
 * Another kind-switched factory: kind decides how select weighs local against remote module
 * versions and which empty collection construct returns. supply, get and createExecutor ignore
 * kind and return a new SuppliedComponent, a wall-clock ClockSource and a single-thread executor.
 * Two static helpers sit beside these: one turns the current row of a media cursor into a
 * GalleryImage, and the other builds the shared Room database AppDb on first use or when the
 * stored one is closed.
 */
package app.factory;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.text.format.Formatter;

import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.db.AppDb;

import app.reflect.InstanceConstructor;

import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.init.ComponentSupplier;
import app.init.SuppliedComponent;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.download.ExecutorThreads;

import app.assetpacks.ExecutorProvider;

import kotlin.jvm.internal.Intrinsics;

import app.ads.GalleryImage;

import app.supply.ValueProvider;

import app.modules.VersionSelection;
import app.modules.VersionSelector;
import app.modules.VersionSource;

/**
 * Multi-purpose factory; kind selects the behaviour of several methods.
 */
public final class CursorImageMapper implements
        ValueProvider,
        VersionSelector,
        ComponentSupplier,
        ExecutorProvider,
        InstanceConstructor {
    /**
     * Not final; the two-argument constructor maps it to 11 through 17, though within this class
     * only 3 and 8 change behaviour.
     */
    public int kind;
    public static CursorImageMapper instance;

    public CursorImageMapper() {
        this.kind = 10;
    }

    /**
     * Reads only the cursor's current row and does not move it; _id, the display name column and
     * _data are looked up with getColumnIndexOrThrow, while _size uses the non-throwing
     * getColumnIndex.
     */
    public static GalleryImage toMediaItem(ContextWrapper contextWrapper, Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        // Turns the byte count into a short human-readable size for display, for example about 1.5
        // kB for 1536 bytes.
        String size = Formatter.formatShortFileSize(contextWrapper, cursor.getLong(cursor.getColumnIndex("_size")));
        String name = cursor.getString(cursor.getColumnIndexOrThrow(MainActivity.displayNameColumn));
        // Only .png and .jpg names lose their extension, so photo.png becomes photo while
        // photo.jpeg and photo.PNG keep their full names because the match is case-sensitive.
        if (name.endsWith(".png") || name.endsWith(".jpg")) {
            int index = name.lastIndexOf(".");
            if (index != -1) name = name.substring(0, index);
        }
        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        GalleryImage image = new GalleryImage();
        image.title = name;
        image.size = size;
        // A null _data value is stored as an empty string, so path is never null.
        image.path = path == null ? "" : path;
        image.id = id;
        return image;
    }

    /**
     * Returns the shared AppDb, building it when none exists yet or when the existing one is no
     * longer open.
     */
    public static AppDb getDatabase(MainActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        RoomDatabase database = AppDb.instance;
        if (database == null || !database.isOpen()) {
            synchronized (AppDb.class) {
                // The database file is named appDb and is built with the migration held in
                // AppDb.lock.
                RoomDatabase.Builder<AppDb> builder = Room.databaseBuilder(context, AppDb.class, "appDb");
                builder.addMigrations(AppDb.lock);
                AppDb.instance = (AppDb) builder.build();
            }
        }
        AppDb db = AppDb.instance;
        Intrinsics.checkNotNull(db);
        return db;
    }

    /**
     * Kind 3 prefers the remote version and reads local only when remote is 0, leaving selection
     * unset when both are 0. The default compares both with ties going to local: local 4 and
     * remote 4 give -1, local 2 and remote 6 give 1, and both 0 give 0.
     */
    @Override
    public final VersionSelection select(Context context, String moduleId, VersionSource versions) {
        int localVersion, remoteVersion;
        switch (kind) {
            case 3 -> {
                VersionSelection c = new VersionSelection();
                if ((c.remoteVersion = versions.getRemoteVersion(context, moduleId, true)) != 0) {
                    c.selection = 1;
                } else if ((c.localVersion = versions.getLocalVersion(context, moduleId)) != 0) {
                    c.selection = -1;
                }
                return c;
            }
            default -> {
                VersionSelection c2 = new VersionSelection();
                // The third argument to getRemoteVersion is false when a local version exists and
                // true only when local is 0.
                if ((c2.localVersion = versions.getLocalVersion(context, moduleId)) != 0) {
                    remoteVersion = versions.getRemoteVersion(context, moduleId, false);
                    c2.remoteVersion = remoteVersion;
                } else {
                    remoteVersion = versions.getRemoteVersion(context, moduleId, true);
                    c2.remoteVersion = remoteVersion;
                }
                if (c2.localVersion != 0 || remoteVersion != 0) {
                    localVersion = c2.localVersion;
                    if (localVersion >= remoteVersion) {
                        c2.selection = -1;
                    } else {
                        c2.selection = 1;
                    }
                    return c2;
                }

                c2.selection = 0;
                return c2;
            }
        }
    }

    @Override
    public final Object supply() {
        // Returns a new SuppliedComponent on every call.
        return new SuppliedComponent();
    }

    @Override
    public final Object get() {
        // A ClockSource of kind 1, which reads System.currentTimeMillis.
        return new ClockSource(1);
    }

    @Override
    public final Object createExecutor() {
        // Same pattern as AdOverlayLauncher.createExecutor, but with threads from
        // ExecutorThreads.factory; each call returns a new executor.
        ExecutorService service = Executors.newSingleThreadExecutor(ExecutorThreads.factory);
        is0.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public final Object construct() {
        // Kind 8 yields an empty insertion-ordered LinkedHashSet, and any other kind an empty
        // ConcurrentHashMap.
        return switch (this.kind) {
            case 8 -> new LinkedHashSet();
            default -> new ConcurrentHashMap();
        };
    }

    public CursorImageMapper(int kind) {
        this.kind = kind;
    }

    /**
     * high is ignored; flags 12 to 17 are kept as kind and any other flag becomes 11, so flag 3
     * gives kind 11, not 3.
     */
    public CursorImageMapper(int flag, int high) {
        kind = flag;

        switch (flag){
            case 12 -> this.kind = 12;
            case 13 -> this.kind = 13;
            case 14 -> this.kind = 14;
            case 15 -> this.kind = 15;
            case 16 -> this.kind = 16;
            case 17 -> this.kind = 17;
            default -> this.kind = 11;
        }
    }
}
