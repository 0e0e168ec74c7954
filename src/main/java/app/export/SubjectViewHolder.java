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
    public SubjectViewHolder(View itemView) {
        super(itemView);
        View subject = itemView.findViewById(R.id.subject_view);
        Intrinsics.checkNotNullExpressionValue(subject, "findViewById(...)");
        subjectView = (SubjectView) subject;

        View foreground = itemView.findViewById(R.id.fg_view);
        Intrinsics.checkNotNullExpressionValue(foreground, "findViewById(...)");
        foregroundView = foreground;
    }
}
