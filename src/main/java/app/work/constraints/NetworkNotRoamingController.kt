/*
 * Handles work specs that require a NOT_ROAMING network, judged from the tracker's NetworkState.
 */
package app.work.constraints

import constraint.NetworkState
import model.WorkSpec
import trackers.ConstraintTracker
import logging.LogUtils
import androidx.work.NetworkType

class NetworkNotRoamingController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override fun meetsConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType === NetworkType.NOT_ROAMING
    }

    override fun isSatisfied(state: NetworkState): Boolean {
        // This is true when disconnected or not roaming. Only a connected, roaming network gives
        // false, which is reported as not met.
        return !state.isConnected || !state.isRoaming
    }

    companion object {
        private val TAG: String =
            LogUtils.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}
