// Stand-in for Play in-app review's ReviewInfo: the token of one review flow.
package com.google.android.play.core.review;

import android.os.Parcelable;

public abstract class ReviewInfo implements Parcelable {
}
