package i2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.ProjectEntity;
import c8.ProjectRepo;

/** ProjectRepo's insert: a new row, id 0 getting a new id, or the row with the same id replaced. */
public final class ProjectInsertAdapter extends EntityInsertionAdapter<ProjectEntity> {
    /** {@code kind} is not used; AppDb_Impl passes 7. */
    public ProjectInsertAdapter(ProjectRepo dao, RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `Project` (`id`,`bg_color`,`parent_project_id`,`folder_level`,`size`,`date`,`title`,`thumb_name`,`proj_folder_name`,`ranking`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, ProjectEntity project) {
        bindProject(statement, project);
    }

    /** Binds the ten columns of the project, in the order of the table, to arguments 1 to 10. */
    public static void bindProject(SupportSQLiteStatement statement, ProjectEntity project) {
        statement.bindLong(1, project.id);
        statement.bindLong(2, project.bgColor);
        statement.bindLong(3, project.parentProjectId);
        statement.bindLong(4, project.folderLevel);
        statement.bindLong(5, project.size);
        statement.bindLong(6, project.date);
        bindString(statement, 7, project.title);
        bindString(statement, 8, project.thumbName);
        bindString(statement, 9, project.projFolderName);
        statement.bindLong(10, project.ranking);
    }

    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
