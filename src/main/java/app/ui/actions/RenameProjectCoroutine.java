/*
 * Renames a stored project. It reloads the project's row by id, sets the new title on that row and
 * writes it back through the DAO, then updates the title of the project open in the activity's
 * view model when it is the same project. invoke creates a fresh instance and runs invokeSuspend
 * straight through, so the database work happens on the calling thread.
 */
package app.ui.actions;

import kotlin.ResultKt;
import com.pellania.changecolor.db.AppDb;
import com.pellania.changecolor.ui.fragments.MyProjectsFragment;

import app.data.ProjectEntity;
import c8.ProjectRepo;
import app.factory.CursorImageMapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class RenameProjectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MyProjectsFragment fragment;
   public final ProjectEntity project;
   public final String title;

   public RenameProjectCoroutine(MyProjectsFragment fragment, ProjectEntity project, String title, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.project = project;
      this.title = title;
   }

   public final Continuation create(Object value, Continuation completion) {
      ProjectEntity project = this.project;
      String title = this.title;
      return (Continuation)(new RenameProjectCoroutine(this.fragment, project, title, completion));
   }

   public Object invoke(Object scope, Object completion) {
      RenameProjectCoroutine coroutine = (RenameProjectCoroutine)this.create((CoroutineScope)scope, (Continuation)completion);
      coroutine.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      BaseFragment fragment = this.fragment;
      AppDb db = CursorImageMapper.getDatabase(fragment.getMainActivity());
      ProjectRepo dao = db.getProjectDao();
      ProjectEntity project = this.project;
      // Only project.id is used from the passed entity; the update writes the row as loaded from
      // the database, with only its title changed.
      ProjectEntity session = dao.getById(project.id);
      String title = session.title = this.title;
      db.getProjectDao().update(session);
      // Keep the currently open project in sync with the new title
      if (fragment.getMainActivity().getViewModel().getCurrentProject() != null) {
         ProjectEntity current = fragment.getMainActivity().getViewModel().getCurrentProject();
         Intrinsics.checkNotNull(current);
         // Projects are matched by id, so a separate in-memory object for the same project also
         // gets the new title.
         if (current.id == project.id) {
            ProjectEntity current1 = fragment.getMainActivity().getViewModel().getCurrentProject();
            Intrinsics.checkNotNull(current1);
            current1.title = title;
         }
      }

      return Unit.INSTANCE;
   }
}
