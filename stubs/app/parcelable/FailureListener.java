// Stand-in for play-services-basement's BaseGmsClient.BaseOnConnectionFailedListener.
package app.parcelable;

import app.availability.ErrorInfo;

public interface FailureListener {
    void onResult(ErrorInfo error);
}
