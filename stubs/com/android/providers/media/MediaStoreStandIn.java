// Stand-in for Android's media store provider (authority "media", the phone's MediaProvider), which
// Robolectric lacks. It keeps the images collection only: rows in an SQLite table, files under the
// app's files folder ("media/<relative_path><_display_name>"). Uris are Android's:
// content://media/external/images/media and content://media/external_primary/images/media, with
// "/<_id>" for one row. Changes are told to content observers of the item uris of both volumes.
// It is not in the app's manifest: the start command and the tests register it, e.g.
// Robolectric.setupContentProvider(MediaStoreStandIn.class, "media").
package com.android.providers.media;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public final class MediaStoreStandIn extends ContentProvider {
    private static final String TABLE = "images";
    private static final int IMAGES = 1;
    private static final int IMAGE_ID = 2;
    private static final String[] VOLUMES = {MediaStore.VOLUME_EXTERNAL, MediaStore.VOLUME_EXTERNAL_PRIMARY};

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteOpenHelper helper;
    private File root;

    @Override
    public boolean onCreate() {
        for (String volume : VOLUMES) {
            matcher.addURI(MediaStore.AUTHORITY, volume + "/images/media", IMAGES);
            matcher.addURI(MediaStore.AUTHORITY, volume + "/images/media/#", IMAGE_ID);
        }
        root = new File(getContext().getFilesDir(), "media");
        helper = new SQLiteOpenHelper(getContext(), "media-store-stand-in.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                        + " _display_name TEXT, _size INTEGER, mime_type TEXT, title TEXT, description TEXT,"
                        + " relative_path TEXT, owner_package_name TEXT, bucket_id INTEGER,"
                        + " bucket_display_name TEXT, datetaken INTEGER, date_added INTEGER,"
                        + " date_modified INTEGER, is_pending INTEGER NOT NULL DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public String getType(Uri uri) {
        switch (matcher.match(uri)) {
            case IMAGES:
                return "vnd.android.cursor.dir/image";
            case IMAGE_ID:
                try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
                    return c.moveToFirst() ? c.getString(0) : null;
                }
            default:
                return null;
        }
    }

    /** Answers the images collection or one image; other tables of the media store are not kept (null). */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = matcher.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            return null;
        }
        if (match == IMAGE_ID) {
            selection = DatabaseUtils.concatenateWhere(selection, "_id = ?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
        }
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Adds a row as the media store does: the file goes to "<relative_path><_display_name>" (relative
     * path "Pictures/" by default) unless _data names it; _display_name defaults to the file's name,
     * title to the display name less its extension, mime_type to the one the name tells, the dates to now.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (matcher.match(uri) != IMAGES) {
            throw new IllegalArgumentException("Unknown URL " + uri);
        }
        ContentValues row = new ContentValues(values);
        String name = row.getAsString("_display_name");
        String data = row.getAsString("_data");
        if (name == null) {
            name = data != null ? new File(data).getName() : row.getAsString("title");
            if (name == null) {
                throw new IllegalArgumentException("Neither _display_name nor _data nor title given");
            }
            row.put("_display_name", name);
        }
        if (data == null) {
            String relativePath = row.getAsString("relative_path");
            if (relativePath == null) {
                relativePath = "Pictures/";
            } else if (!relativePath.endsWith("/")) {
                relativePath += "/";
            }
            row.put("relative_path", relativePath);
            File file = new File(new File(root, relativePath), name);
            file.getParentFile().mkdirs();
            data = file.getAbsolutePath();
            row.put("_data", data);
        }
        if (!row.containsKey("title")) {
            row.put("title", withoutExtension(name));
        }
        if (!row.containsKey("mime_type")) {
            row.put("mime_type", URLConnection.guessContentTypeFromName(name));
        }
        if (!row.containsKey("_size")) {
            row.put("_size", new File(data).length());
        }
        long now = System.currentTimeMillis() / 1000;
        if (!row.containsKey("date_added")) {
            row.put("date_added", now);
        }
        if (!row.containsKey("date_modified")) {
            row.put("date_modified", now);
        }
        long id = helper.getWritableDatabase().insertOrThrow(TABLE, null, row);
        notifyChanged(List.of(id));
        return ContentUris.withAppendedId(uri, id);
    }

    /**
     * Changes rows; a new _display_name or relative_path moves the row's file (within its folder
     * when only the name changes) and, unless title is given too, sets title from the new name.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        checkKnown(uri);
        boolean moves = !values.containsKey("_data")
                && (values.containsKey("_display_name") || values.containsKey("relative_path"));
        SQLiteDatabase db = helper.getWritableDatabase();
        List<Long> ids = new ArrayList<>();
        try (Cursor c = query(uri, new String[]{"_id", "_data", "_display_name", "relative_path"}, selection, selectionArgs, null)) {
            while (c.moveToNext()) {
                ContentValues row = new ContentValues(values);
                if (moves) {
                    String name = values.containsKey("_display_name") ? values.getAsString("_display_name") : c.getString(2);
                    File oldFile = c.isNull(1) ? null : new File(c.getString(1));
                    File folder;
                    if (values.containsKey("relative_path") || oldFile == null) {
                        String relativePath = values.containsKey("relative_path") ? values.getAsString("relative_path") : c.getString(3);
                        folder = new File(root, relativePath != null ? relativePath : "Pictures/");
                    } else {
                        folder = oldFile.getParentFile();
                    }
                    File newFile = new File(folder, name);
                    if (oldFile != null && !oldFile.equals(newFile) && oldFile.exists()) {
                        folder.mkdirs();
                        if (!oldFile.renameTo(newFile)) {
                            throw new IllegalStateException("Cannot move " + oldFile + " to " + newFile);
                        }
                    }
                    row.put("_data", newFile.getAbsolutePath());
                    if (!values.containsKey("title")) {
                        row.put("title", withoutExtension(name));
                    }
                }
                long id = c.getLong(0);
                db.update(TABLE, row, "_id = ?", new String[]{String.valueOf(id)});
                ids.add(id);
            }
        }
        notifyChanged(ids);
        return ids.size();
    }

    /** Removes rows and their files. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        checkKnown(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        List<Long> ids = new ArrayList<>();
        try (Cursor c = query(uri, new String[]{"_id", "_data"}, selection, selectionArgs, null)) {
            while (c.moveToNext()) {
                long id = c.getLong(0);
                db.delete(TABLE, "_id = ?", new String[]{String.valueOf(id)});
                if (!c.isNull(1)) {
                    new File(c.getString(1)).delete();
                }
                ids.add(id);
            }
        }
        notifyChanged(ids);
        return ids.size();
    }

    /** Opens one image's file; once a file opened for writing is closed, its _size and date_modified are updated. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (matcher.match(uri) != IMAGE_ID) {
            throw new FileNotFoundException("Not a media item: " + uri);
        }
        String data;
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            data = c.moveToFirst() ? c.getString(0) : null;
        }
        if (data == null) {
            throw new FileNotFoundException("No file for " + uri);
        }
        File file = new File(data);
        int fileMode = ParcelFileDescriptor.parseMode(mode);
        if ((fileMode & ParcelFileDescriptor.MODE_WRITE_ONLY) == 0) {
            return ParcelFileDescriptor.open(file, fileMode);
        }
        file.getParentFile().mkdirs();
        long id = ContentUris.parseId(uri);
        try {
            return ParcelFileDescriptor.open(file, fileMode, new Handler(Looper.getMainLooper()), e -> {
                ContentValues written = new ContentValues();
                written.put("_size", file.length());
                written.put("date_modified", System.currentTimeMillis() / 1000);
                helper.getWritableDatabase().update(TABLE, written, "_id = ?", new String[]{String.valueOf(id)});
                notifyChanged(List.of(id));
            });
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    /**
     * Answers MediaStore.createDeleteRequest as the media store does: with a PendingIntent for its
     * confirmation screen, whose intent (action "create_delete_request") carries the Uris as clip data.
     * The phone here has no such screen: whoever plays the user (a test) deletes those Uris on "allow",
     * as the screen does, and answers the app's request with RESULT_OK.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            return super.call(method, arg, extras);
        }
        Intent confirm = new Intent(method);
        confirm.setClipData(extras.getParcelable("clip_data", ClipData.class));
        Bundle result = new Bundle();
        // A new request replaces the one before, as in the media store: the same intent would keep the old Uris
        int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_ONE_SHOT;
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, confirm, flags));
        return result;
    }

    private void checkKnown(Uri uri) {
        if (matcher.match(uri) == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URL " + uri);
        }
    }

    private void notifyChanged(List<Long> ids) {
        for (String volume : VOLUMES) {
            Uri collection = MediaStore.Images.Media.getContentUri(volume);
            for (long id : ids) {
                getContext().getContentResolver().notifyChange(ContentUris.withAppendedId(collection, id), null);
            }
        }
    }

    private static String withoutExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
