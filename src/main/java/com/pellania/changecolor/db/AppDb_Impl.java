/*
 * Concrete Room database wiring for the Project and Stain tables. It builds the SQLite open helper
 * around an OpenDelegate, lazily creates each DAO once under the instance lock, and empties both
 * tables on request. OpenDelegate calls back into getCallbacks and onOpened, so onOpened must run
 * before the invalidation tracker is used.
 */
package com.pellania.changecolor.db;

import c8.ProjectDeleteStatement;
import c8.ProjectRepo;
import c8.StainDao;

import i2.ProjectUpdateAdapter;
import i2.ProjectInsertAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import a2.OpenDelegate;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDb_Impl extends AppDb {
    public static final int version = 0;
    public volatile ProjectRepo _projectRepo;
    public volatile StainDao _stainDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only the Project and Stain tables are observed, and no shadow tables or views are
        // mapped.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Project", "Stain");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two hash strings are the schema identity hashes that RoomOpenHelper compares with
        // the ones stored in the database file when it opens it.
        return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, new RoomOpenHelper(configuration, new OpenDelegate(this, 2, 1), "4ee4713537500f74cb210bbe1e991641", "417a74b5de8330bd57b7e833a181654f"), false, false));
    }

    @Override
    public final List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Both DAOs are registered with empty converter lists, so Room needs no type converters
        // for them.
        hashMap.put(ProjectRepo.class, Collections.emptyList());
        hashMap.put(StainDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final ProjectRepo getProjectDao() {
        ProjectRepo projectRepo;
        // Fast path: the volatile read skips the lock once the repo exists, and the check is
        // repeated inside the lock so two threads cannot both create one.
        if (this._projectRepo != null) {
            return this._projectRepo;
        }
        synchronized (this) {
            if (this._projectRepo == null) {
                // All three statement helpers are attached before the volatile field is assigned,
                // so other threads never see a repo that is only partly wired.
                ProjectRepo created = new ProjectRepo();
                created.database = this;
                created.insertAdapter = new ProjectInsertAdapter(created, this, 7);
                created.deleteStatement = new ProjectDeleteStatement(created, this, 0);
                created.updateAdapter = new ProjectUpdateAdapter(created, this, 1);
                this._projectRepo = created;
            }
            projectRepo = this._projectRepo;
        }
        return projectRepo;
    }

    @Override
    public final StainDao getStainDao() {
        if (this._stainDao != null) {
            return this._stainDao;
        }
        StainDao stainDao;
        synchronized (this) {
            if (this._stainDao == null) {
                this._stainDao = new StainDao(this);
            }
            stainDao = this._stainDao;
        }
        return stainDao;
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, because the deletes and VACUUM block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            db.execSQL("DELETE FROM `Project`");
            db.execSQL("DELETE FROM `Stain`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after endTransaction so that the deletions are written back from
            // the WAL into the main file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** For OpenDelegate (Room generates it as an inner class, which reaches these protected members). */
    public final List<? extends RoomDatabase.Callback> getCallbacks() {
        // Exposes the protected callback list to OpenDelegate.
        return mCallbacks;
    }

    public final void onOpened(SupportSQLiteDatabase db) {
        // Stores the opened handle before the invalidation tracker is initialised on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
