package com.pellania.changecolor.db;

import c8.ProjectQueries;
import c8.ProjectRepo;
import c8.StainDao;

import i2.ProjectExtras;
import i2.ProjectTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import a2.OpenDelegate;

import n1.c_2;
import n1.l_2;
import n1.y_2;

import r1.d_2;
import r1.f_2;

public final class AppDb_Impl extends AppDb {
    public static final int version = 0;
    public volatile ProjectRepo _projectRepo;
    public volatile StainDao _stainDao;

    @Override
    public final l_2 d() {
        return new l_2(this, new HashMap(0), new HashMap(0), "Project", "Stain");
    }

    @Override
    public final f_2 e(c_2 configuration) {
        return configuration.c.g(new d_2(configuration.a, configuration.b, new y_2(configuration, new OpenDelegate(this, 2, 1), "4ee4713537500f74cb210bbe1e991641", "417a74b5de8330bd57b7e833a181654f"), false));
    }

    @Override
    public final List f(LinkedHashMap map) {
        return new ArrayList();
    }

    @Override
    public final Set h() {
        return new HashSet();
    }

    @Override
    public final Map i() {
        HashMap hashMap = new HashMap();
        hashMap.put(ProjectRepo.class, Collections.emptyList());
        hashMap.put(StainDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final ProjectRepo getProjectDao() {
        ProjectRepo projectRepo;
        if (this._projectRepo != null) {
            return this._projectRepo;
        }
        synchronized (this) {
            if (this._projectRepo == null) {
                ProjectRepo created = new ProjectRepo();
                created.first = this;
                created.second = new ProjectTable(created, this, 7);
                created.third = new ProjectQueries(created, this, 0);
                created.fourth = new ProjectExtras(created, this, 1);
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
}
