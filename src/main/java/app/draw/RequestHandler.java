/*
 * Declares three abstract Continuation-taking methods returning Object, with no arguments, a Uri,
 * or a Uri plus InputEvent.
 */
package app.draw;

import android.net.Uri;
import android.view.InputEvent;

import kotlin.coroutines.Continuation;

public abstract class RequestHandler {

  public abstract Object handleRequest(Continuation context);

  public abstract Object handleUri(Uri uri, Continuation context);

  public abstract Object handleUriEvent(Uri uri, InputEvent event, Continuation context);
}
