/*
 * Base class for controllers that pick out the work specs carrying one constraint and report them
 * to a ConstraintListener as met or not met, based on a ConstraintTracker's value. replace()
 * chooses the matching specs and either registers with the tracker or leaves it. The tracker then
 * feeds values through onConstraintChanged, which stores them in state and notifies. Subclasses
 * supply meetsConstraint and isSatisfied. No notification happens until listener is set.
 */
package app.work.constraints

import model.WorkSpec
import trackers.ConstraintTracker
import trackers.ConstraintsTag
import logging.LogUtils

abstract class ConstraintController<T>(val tracker: ConstraintTracker<T>) :
    app.work.constraints.ConstraintListener<T> {
    /**
     * This holds the last value received from the tracker and stays null until the first one
     * arrives.
     */
    var state: T? = null
    var listener: ConstraintListener? =
        null
    val matchingWorkSpecs: ArrayList<WorkSpec> =
        ArrayList()
    val unmatchedWorkSpecs: ArrayList<String> =
        ArrayList()

    /**
     * True if the [WorkSpec] carries the constraint handled by this controller.
     *
     * @param workSpec The [WorkSpec] to analyze
     */
    abstract fun meetsConstraint(workSpec: WorkSpec): Boolean

    /**
     * Checks a non-null tracker state; `true` reports the matching work specs as met.
     */
    abstract fun isSatisfied(state: T): Boolean

    override fun onConstraintChanged(newState: T?) {
        state = newState
        notifyListener(listener, newState)
    }

    /**
     * Re-selects the matching specs and stores their ids in unmatchedWorkSpecs. With no matches it
     * leaves the tracker; otherwise it registers.
     */
    fun replace(workSpecs: Iterable<WorkSpec>) {
        matchingWorkSpecs.clear()
        unmatchedWorkSpecs.clear()
        for (workSpec in workSpecs) {
            if (meetsConstraint(workSpec)) {
                matchingWorkSpecs.add(workSpec)
            }
        }
        for (workSpec in matchingWorkSpecs) {
            unmatchedWorkSpecs.add(workSpec.id)
        }
        if (matchingWorkSpecs.isEmpty()) {
            tracker.removeListener(this)
        } else {
            // Register with the tracker; the first listener reads the state and starts tracking
            synchronized(tracker.lock) {
                // Only a registration that is new runs this block. A newly added controller gets
                // the current state through onConstraintChanged, which notifies the listener, and
                // the call at the end of replace notifies it again.
                if (tracker.listeners.add(this)) {
                    if (tracker.listeners.size == 1) {
                        tracker.currentState = tracker.readInitialState()
                        LogUtils.get().debug(
                            ConstraintsTag.TAG,
                            tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                        )
                        tracker.startTracking()
                    }
                    onConstraintChanged(tracker.currentState)
                }
            }
        }
        notifyListener(listener, state)
    }

    fun notifyListener(
        listener: ConstraintListener?,
        state: T?
    ) {
        if (matchingWorkSpecs.isEmpty() || listener == null) {
            return
        }
        // A null state counts as met. For example, before any tracker value arrives, every
        // matching spec is reported through onConstraintMet.
        if (state == null || isSatisfied(state)) {
            listener.onConstraintMet(matchingWorkSpecs)
        } else {
            listener.onConstraintNotMet(matchingWorkSpecs)
        }
    }

    interface ConstraintListener {
        fun onConstraintMet(workSpecs: ArrayList<WorkSpec>)
        fun onConstraintNotMet(workSpecs: ArrayList<WorkSpec>)
    }
}
