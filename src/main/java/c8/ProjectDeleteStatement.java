package c8;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** ProjectRepo's statement that deletes a project by its id (bound as argument 1). */
public final class ProjectDeleteStatement extends SharedSQLiteStatement {
    /** {@code kind} is not used; AppDb_Impl passes 0. */
    public ProjectDeleteStatement(ProjectRepo dao, RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM project WHERE id = ?";
    }
}
