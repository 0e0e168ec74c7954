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
    public final RelativeLayout checkboxContainer;

    public VideoRowHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.video_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.video_size);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.sizeView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.thumbnail);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.thumbnailView = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.row_checkbox);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.checkBox = (CheckBox) findViewById4;
        View findViewById5 = view.findViewById(R.id.checkbox_cont);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.checkboxContainer = (RelativeLayout) findViewById5;
    }
}
