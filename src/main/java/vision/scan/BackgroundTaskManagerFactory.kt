/*
 * Builds a task manager on a newly started background HandlerThread, so each invocation creates
 * and starts its own thread.
 */
package vision.scan

import android.os.Handler
import android.os.HandlerThread
import tasks.HandlerTaskManager

object BackgroundTaskManagerFactory : () -> Any {
    override fun invoke(): Any {
        val handlerThread = HandlerThread("BackgroundHandlerTaskManager")
            .apply { start() }
        val looper = handlerThread.looper
        val handler = Handler(looper)
        return HandlerTaskManager(handler)
    }
}
