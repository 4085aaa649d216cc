/*
 * Each call starts a new background HandlerThread and returns a HandlerTaskManager that posts onto
 * its looper.
 */
package ads.creative.detection

import android.os.Handler
import android.os.HandlerThread

import tasks.HandlerTaskManager

object TaskManagerFactory : () -> HandlerTaskManager {

    override fun invoke(): HandlerTaskManager {
        // The thread must be started before its looper is read.
        val handlerThread = HandlerThread("BrokenCreativeDetectorTaskManager").apply(HandlerThread::start)
        val handler = Handler(handlerThread.looper)
        return HandlerTaskManager(handler)
    }
}
