// Stand-in for Play in-app review's ReviewInfo implementation: the intent that starts the flow and whether it
// is a fake one.
package app.review;

import android.app.PendingIntent;
import android.os.Parcel;

import com.google.android.play.core.review.ReviewInfo;

public final class ReviewFlowInfo extends ReviewInfo {
    public final PendingIntent intent;
    public final boolean isNoOp;

    public ReviewFlowInfo(PendingIntent intent, boolean isNoOp) {
        this.intent = intent;
        this.isNoOp = isNoOp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(intent, flags);
        dest.writeInt(isNoOp ? 1 : 0);
    }
}
