package c8;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** ProjectRepo's statement that deletes a project by its id (bound as argument 1). */
public final class ProjectQueries extends SharedSQLiteStatement {
    /** {@code kind} is the selector of the classes R8 merged into this one; AppDb_Impl passes 0. */
    public ProjectQueries(ProjectRepo dao, RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM project WHERE id = ?";
    }
}
