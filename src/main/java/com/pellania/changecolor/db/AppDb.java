package com.pellania.changecolor.db;

import a2.DbLock;

import c8.ProjectRepo;
import c8.StainDao;

import androidx.room.RoomDatabase;

public abstract class AppDb extends RoomDatabase {
    public static AppDb instance;
    public static final DbLock lock = new DbLock();

    public abstract ProjectRepo getProjectDao();

    public abstract StainDao getStainDao();
}
