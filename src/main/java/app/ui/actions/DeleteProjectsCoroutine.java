/*
 * Deletes every selected project of the projects fragment from its list, the database and disk, as
 * a coroutine body. It walks the fragment's project list from the end. For each selected entry it
 * removes the entry from the list and runs the DAO's shared delete statement inside a transaction.
 * If that project is the view model's current project, it clears it. It then empties and removes
 * the project folder and deletes its stain rows by project id. Each removed index is appended to
 * deletedPositions for the caller.
 */
package app.ui.actions;

import kotlin.ResultKt;
import com.pellania.changecolor.db.AppDb;
import com.pellania.changecolor.ui.fragments.MyProjectsFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ads.ProjectViewModel;
import app.ads.ImageFiles;
import kotlinx.coroutines.CoroutineScope;
import app.data.ProjectEntity;
import c8.ProjectRepo;
import c8.StainDao;
import kotlin.jvm.functions.Function2;
import app.factory.CursorImageMapper;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DeleteProjectsCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    /**
     * Caller-supplied output list; receives the pre-removal index of each deleted project, largest
     * first.
     */
    public final List deletedPositions;
    public final MyProjectsFragment fragment;

    public DeleteProjectsCoroutine(MyProjectsFragment fragment, List deletedPositions,
            Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.deletedPositions = deletedPositions;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteProjectsCoroutine(this.fragment, this.deletedPositions, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteProjectsCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MyProjectsFragment myProjectsFragment = this.fragment;
        AppDb companion = CursorImageMapper.getDatabase(myProjectsFragment.getMainActivity());
        ProjectRepo projectDao = companion.getProjectDao();
        StainDao stainDao = companion.getStainDao();
        ArrayList projects = myProjectsFragment.projects;
        // Scanning backwards means removing an entry never shifts entries not yet visited, so each
        // recorded index is the position the project held before any removal; with selected
        // entries at 1 and 3, index 3 is removed first and index 1 still names the same project.
        for (int index = projects.size() - 1; -1 < index; index--) {
            if (((ProjectEntity) projects.get(index)).isSelected) {
                Object removed = projects.remove(index);
                Intrinsics.checkNotNullExpressionValue(removed, "removeAt(...)");
                ProjectEntity project = (ProjectEntity) removed;
                int id = project.id;
                RoomDatabase roomDatabase = (RoomDatabase) projectDao.database;
                // Room rejects blocking statements issued from inside a suspending transaction;
                // this check throws in that case.
                roomDatabase.assertNotSuspendingTransaction();
                // The shared statement is released in the outer finally, so it goes back to the
                // DAO even if the transaction throws.
                SupportSQLiteStatement statement = ((SharedSQLiteStatement) projectDao.deleteStatement).acquire();
                statement.bindLong(1, id);
                try {
                    // setTransactionSuccessful is reached only after the delete succeeds; if
                    // executeUpdateDelete throws, endTransaction rolls the transaction back.
                    roomDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    ((SharedSQLiteStatement) projectDao.deleteStatement).release(statement);
                }
                // Projects are matched by id; on a match both static flags are set to true before
                // the current project is cleared.
                if (myProjectsFragment.getMainActivity().getViewModel().getCurrentProject() != null) {
                    ProjectEntity projectEntity =
                            myProjectsFragment.getMainActivity().getViewModel().getCurrentProject();
                    Intrinsics.checkNotNull(projectEntity);
                    if (projectEntity.id == project.id) {
                        ProjectViewModel.isExporting = true;
                        ProjectViewModel.isSaving = true;
                        myProjectsFragment.getMainActivity().getViewModel().setCurrentProject(null);
                    }
                }
                File projectsDir = ImageFiles.getProjectsDir(myProjectsFragment.getMainActivity());
                String folderName = project.projFolderName;
                // A project with a null folder name throws here, after its row is deleted and it
                // has left the list.
                Intrinsics.checkNotNull(folderName);
                File file = new File(projectsDir, folderName);
                // File.delete fails on a non-empty directory, so the folder's contents are cleared
                // first; the second exists check skips delete when the folder is already gone.
                if (file.exists()) {
                    ImageFiles.clearDirectory(file);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                stainDao.deleteByProjectId(project.id);
                // The index is the entry's position before this removal.
                this.deletedPositions.add(new Integer(index));
            }
        }
        return Unit.INSTANCE;
    }
}
