/*
 * Creates a Handler on the main looper whose messages are asynchronous where the platform allows
 * it. On API 28 and later it calls Handler.createAsync by reflection. Below that it tries the
 * hidden Handler(Looper, Callback, boolean) constructor and falls back to a plain Handler if that
 * constructor is absent.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class MainHandlerFactory private constructor() {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Builds a dispatcher once when the class loads; the result is discarded and any
            // failure is swallowed.
            runCatching {
                createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
            }.getOrNull()
        }

        fun createMainHandler(mainLooper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val method = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                return method.invoke(null, mainLooper) as Handler
            }
            val handlerClass: Class<out Handler> = Handler::class.java
            return try {
                val constructor = handlerClass.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                constructor.newInstance(mainLooper, null, true)
            } catch (_: NoSuchMethodException) {
                Handler(mainLooper)
            }
        }
    }
}
