/*
 * Handles work specs that require an unmetered network, judged from the tracker's NetworkState.
 */
package app.work.constraints

import android.os.Build
import constraint.NetworkState
import model.WorkSpec
import trackers.ConstraintTracker
import androidx.work.NetworkType

class NetworkUnmeteredController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override fun meetsConstraint(workSpec: WorkSpec): Boolean {
        val requiredNetworkType: NetworkType? = workSpec.constraints.requiredNetworkType
        // TEMPORARILY_UNMETERED counts only from API 30 (R); on older devices such specs are not
        // matched.
        return (requiredNetworkType === NetworkType.UNMETERED ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                        requiredNetworkType === NetworkType.TEMPORARILY_UNMETERED))
    }

    override fun isSatisfied(state: NetworkState): Boolean {
        // This is true when disconnected or unmetered. Only a connected, metered network gives
        // false.
        return !state.isConnected || state.isNotMetered
    }
}
