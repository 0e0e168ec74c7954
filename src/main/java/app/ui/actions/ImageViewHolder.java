/*
 * Caches the child views of one image row in a RecyclerView. They are looked up once, when the
 * holder is created, so binding a recycled row only assigns to these fields. Each id must exist in
 * the inflated layout: a missing view fails the Kotlin non-null check with NullPointerException,
 * and a view of another type fails the cast, both during construction.
 */
package app.ui.actions;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellania.changecolor.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
   public final TextView imageTitle;
   public final TextView imageSize;
   public final TextView imageExtension;
   public final ImageView thumbnail;
   public final CheckBox checkbox;
   public final RelativeLayout checkboxContainer;

   public ImageViewHolder(View view) {
      super(view);
      // findViewById searches itemView, the row view passed to the superclass constructor.
      View child = this.itemView.findViewById(R.id.image_title);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.imageTitle = (TextView)child;
      child = this.itemView.findViewById(R.id.image_size);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.imageSize = (TextView)child;
      child = this.itemView.findViewById(R.id.image_extension);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.imageExtension = (TextView)child;
      child = this.itemView.findViewById(R.id.thumbnail);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.thumbnail = (ImageView)child;
      child = this.itemView.findViewById(R.id.row_checkbox);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.checkbox = (CheckBox)child;
      child = this.itemView.findViewById(R.id.checkbox_cont);
      Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
      this.checkboxContainer = (RelativeLayout)child;
   }
}
