/*
 * Builds a Handler for a looper whose messages are asynchronous, so sync barriers do not hold them
 * back, and at class load wraps a main-looper handler in LooperDispatcher.
 */
package app.callbacks

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainHandlerFactory {

    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Builds the main-looper dispatcher once; a failure is ignored.
            runCatching { LooperDispatcher(createMainHandler(Looper.getMainLooper())) }.getOrNull()
        }

        @JvmStatic
        fun createMainHandler(looper: Looper): Handler {
            // API 28 added Handler.createAsync, which is reached here by reflection.
            if (Build.VERSION.SDK_INT >= 28) {
                val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                return method.invoke(null, looper) as Handler
            }
            // Below API 28 the hidden constructor with an async flag is tried; without it, a plain
            // Handler is returned.
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }
            return constructor.newInstance(looper, null, true)
        }
    }
}
