/*
 * Handles the result of a suggestions lookup for MainFragment. It hides the wait dialog, then
 * either stores the list in ProjectViewModel.selectedFiles and starts selection with the mode and
 * flag given at construction, or shows a short toast from the no_suggestions_found string.
 */
package app.ui.actions;

import android.widget.Toast;

import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.R;
import com.pellania.changecolor.ui.fragments.MainFragment;

import app.ads.ProjectViewModel;
import app.util.ToastHelper;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SuggestionsCallback extends Lambda implements Function1 {
   public final MainFragment fragment;
   public final int selectionMode;
   public final boolean selectionFlag;

   public SuggestionsCallback(MainFragment fragment, int selectionMode, boolean selectionFlag) {
      super(1);
      this.fragment = fragment;
      this.selectionMode = selectionMode;
      this.selectionFlag = selectionFlag;
   }

   public Object invoke(Object value) {
      List suggestions = (List)value;
      MainFragment fragment = this.fragment;
      fragment.getMainActivity().hidePleaseWait();
      Collection collection = (Collection)suggestions;
      // A null list and an empty one are treated alike, so selectedFiles is only ever replaced by
      // a non-empty list.
      if (collection != null && !collection.isEmpty()) {
         ProjectViewModel.selectedFiles = suggestions;
         fragment.startSelection(this.selectionMode, this.selectionFlag, false);
      } else {
         MainActivity activity = fragment.getMainActivity();
         String message = activity.getString(R.string.no_suggestions_found);
         Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
         ToastHelper.showToast(56, activity, Toast.makeText(activity, message, 0), 48, 0);
      }

      // The render view is invalidated on both paths.
      fragment.invalidateRenderView();
      return Unit.INSTANCE;
   }
}
