package app.draw;

import async.Completion;
import request.BundleRequest;

/**
 * Subclasses implement one method taking a BundleRequest and a Completion.
 */
public abstract class BundleHandler {

  public abstract Object handleBundle(BundleRequest target, Completion context);
}
