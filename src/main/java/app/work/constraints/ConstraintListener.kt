package app.work.constraints

/** Receives the state of a tracked constraint each time it changes (null before the first). */
interface ConstraintListener<T> {
    fun onConstraintChanged(newState: T?)
}
