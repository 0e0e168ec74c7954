/*
 * Wraps a Kotlin no-argument function as a Runnable so it can be passed to Java APIs that take
 * one; each run invokes the function once and drops its result.
 */
package app.ui.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackRunnable implements Runnable {
   public final int type;
   public final Function0 callback;

   public CallbackRunnable(int type, Function0 callback) {
      this.type = type;
      this.callback = callback;
   }

   public final void run() {
      Function0 callback = this.callback;
      // Every type value takes the same path: a null callback fails the Kotlin null check, and
      // otherwise the callback is invoked.
      switch (this.type) {
         case 0:
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            callback.invoke();
            break;
         case 1:
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            callback.invoke();
            break;
         default:
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            callback.invoke();
      }

   }
}
