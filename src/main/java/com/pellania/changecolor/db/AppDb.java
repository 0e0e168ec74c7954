/*
 * Abstract Room database that exposes a DAO for projects and one for stains, with a static
 * instance slot and a static Migration1To2 object.
 */
package com.pellania.changecolor.db;

import a2.Migration1To2;

import c8.ProjectRepo;
import c8.StainDao;

import androidx.room.RoomDatabase;

public abstract class AppDb extends RoomDatabase {
    public static AppDb instance;
    public static final Migration1To2 lock = new Migration1To2();

    public abstract ProjectRepo getProjectDao();

    public abstract StainDao getStainDao();
}
