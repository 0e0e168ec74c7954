/*
 * Holds one stain row of a RecyclerView, looking up its StainView and ConstraintLayout container
 * once at construction so binding code can reuse them.
 */
package app.ui.actions;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pellania.changecolor.R;
import com.pellania.changecolor.views.StainView;

import kotlin.jvm.internal.Intrinsics;

public final class StainViewHolder extends RecyclerView.ViewHolder {

    public final StainView stainView;
    public final ConstraintLayout rowContainer;

    public StainViewHolder(View view) {
        super(view);
        // If the inflated row lacks either id, the non-null check throws at construction; a view
        // of another type fails the cast.
        View stainView = view.findViewById(R.id.stain_view);
        Intrinsics.checkNotNullExpressionValue(stainView, "findViewById(...)");
        this.stainView = (StainView) stainView;
        View rowContainer = view.findViewById(R.id.row_container);
        Intrinsics.checkNotNullExpressionValue(rowContainer, "findViewById(...)");
        this.rowContainer = (ConstraintLayout) rowContainer;
    }
}
