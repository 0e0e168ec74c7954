/*
 * Reads project rows from the app's Room database and replaces the contents of the fragment's
 * shared projects list with them. An empty search query lists the rows whose parent_project_id is
 * 0; any other query lists the rows whose title contains it. invoke builds a fresh instance
 * through create and runs invokeSuspend straight through, so the query runs on the thread that
 * calls invoke and nothing is awaited.
 */
package app.ui.actions;

import android.database.Cursor;

import app.data.ProjectEntity;
import c8.ProjectRepo;
import app.factory.CursorImageMapper;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import kotlin.ResultKt;
import com.pellania.changecolor.db.AppDb;
import com.pellania.changecolor.ui.fragments.MyProjectsFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadProjectsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MyProjectsFragment fragment;

   public LoadProjectsCoroutine(MyProjectsFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new LoadProjectsCoroutine(this.fragment, completion));
   }

   public Object invoke(Object scope, Object completion) {
      LoadProjectsCoroutine coroutine = (LoadProjectsCoroutine)this.create((CoroutineScope)scope, (Continuation)completion);
      coroutine.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      AppDb db = CursorImageMapper.getDatabase(this.fragment.getMainActivity());
      ArrayList projects;
      if (this.fragment.searchQuery.length() == 0) {
         // No search text: list the top-level projects
         ProjectRepo dao = db.getProjectDao();
         // acquire takes a pooled statement with one bind slot, and release in the finally block
         // returns it to the pool. Ordering by id after ranking fixes the order of rows that share
         // a ranking, with the highest id first.
         RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select id, bg_color, parent_project_id, folder_level, size, date, title, thumb_name, proj_folder_name from project where parent_project_id=? order by ranking DESC, id DESC", 1);
         // Binds 0 into the only placeholder, so only rows with parent_project_id 0 come back.
         query.bindLong(1, 0);
         ((RoomDatabase)dao.database).assertNotSuspendingTransaction();
         // The cursor's columns follow the select list: index 0 is id, 1 is bg_color, 4 is size, 6
         // is title, 7 is thumb_name and 8 is proj_folder_name.
         Cursor cursor = DBUtil.query((RoomDatabase)dao.database, query, false, null);

         try {
            projects = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               ProjectEntity project = new ProjectEntity();
               project.id = cursor.getInt(0);
               project.bgColor = cursor.getInt(1);
               cursor.getInt(2);
               cursor.getInt(3);
               project.size = cursor.getLong(4);
               cursor.getLong(5);
               // Nullable text columns are tested with isNull so that SQL NULL becomes a Java
               // null.
               project.title = cursor.isNull(6) ? null : cursor.getString(6);
               project.thumbName = cursor.isNull(7) ? null : cursor.getString(7);
               project.projFolderName = cursor.isNull(8) ? null : cursor.getString(8);
               projects.add(project);
            }
         } finally {
            // Closing the cursor and releasing the query happen even if reading a row throws.
            cursor.close();
            query.release();
         }
      } else {
         ProjectRepo dao = db.getProjectDao();
         // Wraps the query in percent wildcards for LIKE. For example, "blue" becomes "%blue%" and
         // matches "Light blue sky", and because SQLite's LIKE ignores case for ASCII letters it
         // also matches "Blue Room". A % or _ typed by the user acts as a wildcard too.
         String pattern = "%" + this.fragment.searchQuery + "%";
         // This query has no parent filter, so matches can come from any folder level, and they
         // are ordered by ranking only.
         RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select id, bg_color, parent_project_id, folder_level, size, date, title, thumb_name, proj_folder_name from project where title like ? order by ranking DESC", 1);
         if (pattern == null) {
            query.bindNull(1);
         } else {
            query.bindString(1, pattern);
         }

         ((RoomDatabase)dao.database).assertNotSuspendingTransaction();
         Cursor cursor = DBUtil.query((RoomDatabase)dao.database, query, false, null);

         try {
            projects = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               ProjectEntity project = new ProjectEntity();
               project.id = cursor.getInt(0);
               project.bgColor = cursor.getInt(1);
               cursor.getInt(2);
               cursor.getInt(3);
               project.size = cursor.getLong(4);
               cursor.getLong(5);
               project.title = cursor.isNull(6) ? null : cursor.getString(6);
               project.thumbName = cursor.isNull(7) ? null : cursor.getString(7);
               project.projFolderName = cursor.isNull(8) ? null : cursor.getString(8);
               projects.add(project);
            }
         } finally {
            cursor.close();
            query.release();
         }
      }

      MyProjectsFragment fragment = this.fragment;
      // The list is cleared and refilled while its monitor is held, so code that locks the same
      // list never sees it half rebuilt.
      synchronized(fragment.projects) {
         fragment.projects.clear();

         for(ProjectEntity project : (ArrayList<ProjectEntity>)projects) {
            fragment.projects.add(project);
         }
      }

      return Unit.INSTANCE;
   }
}
