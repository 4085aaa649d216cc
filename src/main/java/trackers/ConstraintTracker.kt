package trackers

import android.content.Context
import app.work.constraints.ConstraintListener

/**
 * Tracks one device state (charging, battery level, network...) for the work constraints.
 * Listeners register under [lock]; the first one reads the initial state and starts tracking,
 * and tracking stops when the last one leaves. [setState] reports a change to every listener.
 */
abstract class ConstraintTracker<T>(context: Context) {
    val appContext: Context = context.applicationContext ?: context
    val lock = Any()
    val listeners: LinkedHashSet<ConstraintListener<T>> = LinkedHashSet()
    var currentState: T? = null

    /** The state at the moment tracking starts. */
    abstract fun readInitialState(): T

    abstract fun startTracking()

    abstract fun stopTracking()

    fun removeListener(listener: ConstraintListener<T>) {
        synchronized(lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking()
            }
        }
    }

    /** Records a new state and, when it differs from the last one, tells every listener. */
    fun setState(newState: T) {
        val copy: List<ConstraintListener<T>>
        synchronized(lock) {
            if (currentState == newState) {
                return
            }
            currentState = newState
            copy = listeners.toList()
        }
        for (listener in copy) {
            listener.onConstraintChanged(newState)
        }
    }
}
