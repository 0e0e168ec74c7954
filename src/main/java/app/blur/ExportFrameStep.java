/*
 * Coroutine body that saves the renderer's layer bitmap as framebuffer.png in the project
 * directory and returns the Uri from ImageFiles.saveBitmap as its result. The save runs inside a
 * block synchronized on RenderView.drawLock.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.ResultKt;
import com.pellania.changecolor.vac.RenderView;

import java.io.File;

import app.ads.ImageFiles;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ExportFrameStep extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;
   public final BlurRenderer renderer;

   public ExportFrameStep(Context context, BlurRenderer renderer, Continuation completion) {
      super(2, completion);
      this.context = context;
      this.renderer = renderer;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ExportFrameStep(this.context, this.renderer, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ExportFrameStep)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      Context context = this.context;
      // A null context throws here, before any file path is built.
      Intrinsics.checkNotNullParameter(context, "context");
      // The file name is fixed, so each export overwrites the previous frame in the same
      // directory.
      File frameFile = new File(ImageFiles.getProjectDir(context), "framebuffer.png");
      Object lock = RenderView.drawLock;
      Context saveContext = this.context;
      BlurRenderer renderer = this.renderer;
      Uri uri;
      // While this block holds drawLock, any code that also synchronizes on drawLock waits until
      // the bitmap has been written.
      synchronized(lock) {
         uri = ImageFiles.saveBitmap(saveContext, frameFile, null, renderer.layers.bitmap, false, 90);
      }

      // The Uri is returned as the coroutine's value instead of Unit, so the awaiting caller
      // receives it.
      return uri;
   }
}
