package i2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.ProjectEntity;
import c8.ProjectRepo;

/** ProjectRepo's update: writes every column of the project into the row with its id. */
public final class ProjectUpdateAdapter extends EntityDeletionOrUpdateAdapter<ProjectEntity> {
    /** {@code kind} is not used; AppDb_Impl passes 1. */
    public ProjectUpdateAdapter(ProjectRepo dao, RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "UPDATE OR ABORT `Project` SET `id` = ?,`bg_color` = ?,`parent_project_id` = ?,`folder_level` = ?,`size` = ?,`date` = ?,`title` = ?,`thumb_name` = ?,`proj_folder_name` = ?,`ranking` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, ProjectEntity project) {
        ProjectInsertAdapter.bindProject(statement, project);
        statement.bindLong(11, project.id);
    }
}
