// Stand-in for Play in-app review's ReviewInfo, the token of a review flow. The app only names the
// type (app.parcelable.ParcelableCreator); its parcelled form is app.review.ReviewFlowInfo, which
// extends it. Nothing here asks for a review flow, so none is ever shown.
package com.google.android.play.core.review;

import android.os.Parcelable;

public abstract class ReviewInfo implements Parcelable {
}
