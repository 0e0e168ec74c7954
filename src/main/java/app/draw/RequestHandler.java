package app.draw;

import android.net.Uri;
import android.view.InputEvent;

import async.Completion;

/**
 * Subclasses must implement all three forms, each taking the Completion last.
 */
public abstract class RequestHandler {

  public abstract Object handleRequest(Completion context);

  public abstract Object handleUri(Uri uri, Completion context);

  public abstract Object handleUriEvent(Uri uri, InputEvent event, Completion context);
}
