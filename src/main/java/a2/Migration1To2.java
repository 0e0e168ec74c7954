package a2;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * AppDb's migration from schema 1 to 2 (AppDb_Impl opens schema 2), which getDatabase hands to
 * Room's builder. What schema 1 lacked is not known; this adds the Stain table when it is missing.
 */
public final class Migration1To2 extends Migration {
    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL(OpenDelegate.CREATE_STAIN);
    }
}
