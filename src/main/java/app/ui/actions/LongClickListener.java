/*
 * Handles long presses on list rows. It turns list scrolling off, then opens an options menu
 * anchored to the row's "show more" view. Type 0 serves image rows from ImagesAdapter, and any
 * other type serves project rows from MyProjectsAdapter. In both cases the row position comes from
 * the stored itemView, not from the view passed in.
 */
package app.ui.actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pellania.changecolor.MyLinearLayoutManager;
import com.pellania.changecolor.R;

import kotlin.jvm.internal.Intrinsics;

public final class LongClickListener implements View.OnLongClickListener {
   public final int type;
   public final RecyclerView.Adapter adapter;
   public final View itemView;

   public LongClickListener(RecyclerView.Adapter adapter, View itemView, int type) {
      this.type = type;
      this.adapter = adapter;
      this.itemView = itemView;
   }

   public final boolean onLongClick(View view) {
      int type = this.type;
      // Returning true consumes the long press; when the adapter has no listener, false is
      // returned and the event stays unconsumed.
      boolean handled = true;
      View itemView = this.itemView;
      RecyclerView.Adapter adapter = this.adapter;
      switch (type) {
         case 0:
            ImagesAdapter imagesAdapter = (ImagesAdapter)adapter;
            Intrinsics.checkNotNullParameter(imagesAdapter, "this$0");
            Intrinsics.checkNotNullParameter(itemView, "$itemView");
            Intrinsics.checkNotNullParameter(view, "v");
            if (imagesAdapter.listener != null) {
               RecyclerView recyclerView = imagesAdapter.recyclerView;
               if (recyclerView != null) {
                  // The layout manager must be a MyLinearLayoutManager, since any other type fails
                  // the cast; a missing RecyclerView or layout manager only skips the scroll
                  // change.
                  MyLinearLayoutManager layoutManager = (MyLinearLayoutManager)recyclerView.getLayoutManager();
                  if (layoutManager != null) {
                     layoutManager.scrollEnabled = false;
                  }
               }

               int position = imagesAdapter.getPosition(itemView);
               ImageRowListener listener = imagesAdapter.listener;
               Intrinsics.checkNotNull(listener);
               View showMore = itemView.findViewById(R.id.image_show_more);
               Intrinsics.checkNotNullExpressionValue(showMore, "findViewById(...)");
               ((ImageOptionsMenu)listener).showOptionsMenu(position, showMore);
            } else {
               handled = false;
            }

            return handled;
         default:
            MyProjectsAdapter projectsAdapter = (MyProjectsAdapter)adapter;
            Intrinsics.checkNotNullParameter(projectsAdapter, "this$0");
            if (projectsAdapter.getListener() != null) {
               // For project rows, scrolling is switched off through the fragment rather than
               // through the layout manager.
               projectsAdapter.getFragment().setScrollEnabled(false);
               Intrinsics.checkNotNull(view);
               int position = projectsAdapter.getPosition(itemView);
               ProjectRowListener listener = projectsAdapter.getListener();
               Intrinsics.checkNotNull(listener);
               View showMore = itemView.findViewById(R.id.video_show_more);
               Intrinsics.checkNotNullExpressionValue(showMore, "findViewById(...)");
               ((ProjectOptionsMenu)listener).showMenu(position, showMore);
            } else {
               handled = false;
            }

            return handled;
      }
   }
}
