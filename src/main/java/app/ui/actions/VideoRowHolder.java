/*
 * Caches the child views of one media list row for a RecyclerView adapter. The title, size text,
 * thumbnail, selection checkbox and the checkbox's container are each looked up once by id when
 * the holder is built, so binding can reuse them without further searches.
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

public final class VideoRowHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView sizeView;
    public final ImageView thumbnailView;
    public final CheckBox checkBox;
    /**
     * The layout wrapping the checkbox, kept separately from the checkbox itself.
     */
    public final RelativeLayout checkboxContainer;

    public VideoRowHolder(View view) {
        super(view);
        // Each lookup is null-checked, so a row layout lacking any of these five ids throws
        // NullPointerException when the holder is created rather than later when a row is bound.
        View titleView = view.findViewById(R.id.video_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.titleView = (TextView) titleView;
        View sizeView = view.findViewById(R.id.video_size);
        Intrinsics.checkNotNullExpressionValue(sizeView, "findViewById(...)");
        this.sizeView = (TextView) sizeView;
        View thumbnailView = view.findViewById(R.id.thumbnail);
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "findViewById(...)");
        this.thumbnailView = (ImageView) thumbnailView;
        View checkBox = view.findViewById(R.id.row_checkbox);
        Intrinsics.checkNotNullExpressionValue(checkBox, "findViewById(...)");
        this.checkBox = (CheckBox) checkBox;
        View checkboxContainer = view.findViewById(R.id.checkbox_cont);
        Intrinsics.checkNotNullExpressionValue(checkboxContainer, "findViewById(...)");
        this.checkboxContainer = (RelativeLayout) checkboxContainer;
    }
}
