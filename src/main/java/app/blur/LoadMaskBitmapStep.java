/*
 * Coroutine body that decodes the image file named by a MaskConfig. It stores the bitmap in an
 * ObjectRef shared with the caller, which reads the result after the step completes.
 */
package app.blur;

import android.graphics.BitmapFactory;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.CoroutineScope;

public final class LoadMaskBitmapStep extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * A shared holder, so the decoded bitmap reaches the caller even though this body returns Unit.
    */
   public final ObjectRef bitmapHolder;
   public final MaskConfig maskData;

   public LoadMaskBitmapStep(ObjectRef bitmapHolder, MaskConfig maskData, Continuation completion) {
      super(2, completion);
      this.bitmapHolder = bitmapHolder;
      this.maskData = maskData;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadMaskBitmapStep(this.bitmapHolder, this.maskData, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((LoadMaskBitmapStep)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so
      // the holder may end up null and must be checked.
      this.bitmapHolder.element = BitmapFactory.decodeFile(this.maskData.maskPath);
      return Unit.INSTANCE;
   }
}
