package app.work.constraints

import model.WorkSpec
import trackers.ConstraintTracker

class BatteryNotLowController(tracker: ConstraintTracker<Boolean>) :
    ConstraintController<Boolean>(tracker) {
    override fun meetsConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresBatteryNotLow
    }

    /**
     * A tracker value of true is reported as met; false as not met.
     */
    override fun isSatisfied(value: Boolean): Boolean {
        return value
    }
}
