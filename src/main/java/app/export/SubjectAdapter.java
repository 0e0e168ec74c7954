/*
 * Lists the subjects held in the shared ProjectViewModel.selectedFiles, with two list positions
 * per subject. The list is read afresh on every count and bind, so the adapter keeps no copy. For
 * position p the subject is p / 2, and the position itself is passed to the SubjectView. Each
 * holder's foreground view gets one click listener at creation.
 */
package app.export;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pellania.changecolor.R;
import com.pellania.changecolor.views.SubjectView;

import java.util.List;

import app.ads.ProjectViewModel;
import app.ads.SubjectKey;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter over the selected subjects; every subject takes two consecutive positions.
 */
public final class SubjectAdapter extends RecyclerView.Adapter {
    public Function1 onItemClick;

    @Override
    public final int getItemCount() {
        List selectedFiles = ProjectViewModel.selectedFiles;
        // A null list counts as empty; three subjects give six items.
        return (selectedFiles != null ? selectedFiles.size() : 0) * 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectViewHolder viewHolder = (SubjectViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        List selectedFiles = ProjectViewModel.selectedFiles;
        // If the list is null at bind time, the holder keeps whatever it showed before.
        if (selectedFiles != null) {
            SubjectView subjectView = viewHolder.subjectView;
            subjectView.setPosition(position);
            // Positions 4 and 5 both show subject index 2; setPosition receives the exact value
            // before the subject is set and the view redrawn.
            subjectView.setMySubject((SubjectKey) selectedFiles.get(position / 2));
            subjectView.invalidate();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject, parent, false);
        Intrinsics.checkNotNull(itemView);
        SubjectViewHolder viewHolder = new SubjectViewHolder(itemView);

        ViewClickListener clickListener = new ViewClickListener(viewHolder, 1, this);
        viewHolder.foregroundView.setOnClickListener(clickListener);
        return viewHolder;
    }
}
