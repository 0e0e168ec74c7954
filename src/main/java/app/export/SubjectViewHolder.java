package app.export;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pellania.changecolor.R;
import com.pellania.changecolor.views.SubjectView;

import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for an item_subject row: the subject view and the view on top of it that takes clicks.
 */
public final class SubjectViewHolder extends RecyclerView.ViewHolder {
    public final SubjectView subjectView;
    public final View foregroundView;

    /**
     * The inflated row must contain both subject_view and fg_view, and subject_view must be a
     * SubjectView.
     */
    public SubjectViewHolder(View twinView) {
        super(twinView);
        View findViewById = twinView.findViewById(R.id.subject_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        subjectView = (SubjectView) findViewById;

        View findViewById2 = twinView.findViewById(R.id.fg_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        foregroundView = findViewById2;
    }
}
