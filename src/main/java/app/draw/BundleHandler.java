/*
 * Declares one abstract method taking a BundleRequest and a Kotlin Continuation.
 */
package app.draw;

import kotlin.coroutines.Continuation;
import request.BundleRequest;

public abstract class BundleHandler {

  public abstract Object handleBundle(BundleRequest target, Continuation context);
}
