package app.ui.actions;

import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.db.AppDb;
import com.pellania.changecolor.ui.fragments.MyProjectsFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ads.AppState;
import app.ads.ImageFiles;
import app.concurrent.TaskScope;
import app.data.ProjectEntity;
import c8.ProjectRepo;
import c8.StainDao;
import app.functions.SuspendFunction2;
import app.mapping.CursorImageMapper;
import app.result.UnitValue;
import app.room.BaseDatabase;
import app.runtime.KotlinUtils;
import app.sqlite.SqlStatement;
import app.support.StatementPool;
import app.suspend.ContinuationHandle;
import app.util.SuspendLambdaBase;

public final class DeleteProjectsCoroutine extends SuspendLambdaBase
        implements SuspendFunction2 {
    public final List $deletedPositions;
    public final MyProjectsFragment this$0;

    public DeleteProjectsCoroutine(MyProjectsFragment myProjectsFragment, List list,
            ContinuationHandle continuation) {
        super(continuation);
        this.this$0 = myProjectsFragment;
        this.$deletedPositions = list;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new DeleteProjectsCoroutine(this.this$0, this.$deletedPositions, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteProjectsCoroutine) create((TaskScope) obj, (ContinuationHandle) obj2))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        is0.X(obj);
        MyProjectsFragment myProjectsFragment = this.this$0;
        AppDb companion = CursorImageMapper.getDatabase(myProjectsFragment.getMainActivity());
        ProjectRepo projectDao = companion.getProjectDao();
        StainDao stainDao = companion.getStainDao();
        ArrayList arrayList = myProjectsFragment.projects;
        for (int size = arrayList.size() - 1; -1 < size; size--) {
            if (((ProjectEntity) arrayList.get(size)).isSelected) {
                Object objRemove = arrayList.remove(size);
                KotlinUtils.requireNonNullExpression(objRemove, "removeAt(...)");
                ProjectEntity project = (ProjectEntity) objRemove;
                int id = project.id;
                BaseDatabase roomDatabase = (BaseDatabase) projectDao.database;
                roomDatabase.assertNotSuspendingTransaction();
                SqlStatement statement = ((StatementPool) projectDao.deleteStatement).acquire();
                statement.bindLong(1, id);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    ((StatementPool) projectDao.deleteStatement).release(statement);
                }
                if (myProjectsFragment.getMainActivity().getViewModel().currentProject != null) {
                    ProjectEntity projectEntity =
                            myProjectsFragment.getMainActivity().getViewModel().currentProject;
                    KotlinUtils.requireNotNull(projectEntity);
                    if (projectEntity.id == project.id) {
                        AppState.projectDirty = true;
                        AppState.hasUnsavedChanges = true;
                        myProjectsFragment.getMainActivity().getViewModel().currentProject = null;
                    }
                }
                File projectsDir = ImageFiles.getProjectsDir(myProjectsFragment.getMainActivity());
                String folderName = project.projFolderName;
                KotlinUtils.requireNotNull(folderName);
                File file = new File(projectsDir, folderName);
                if (file.exists()) {
                    ImageFiles.clearDirectory(file);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                stainDao.deleteByProjectId(project.id);
                this.$deletedPositions.add(new Integer(size));
            }
        }
        return UnitValue.INSTANCE;
    }
}
