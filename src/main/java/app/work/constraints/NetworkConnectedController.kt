/*
 * Handles work specs that require a CONNECTED network, judged from the tracker's NetworkState.
 */
package app.work.constraints

import android.os.Build
import constraint.NetworkState
import model.WorkSpec
import trackers.ConstraintTracker
import androidx.work.NetworkType

class NetworkConnectedController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(
        tracker
    ) {
    override fun meetsConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType === NetworkType.CONNECTED
    }

    override fun isSatisfied(state: NetworkState): Boolean {
        // Below API 26 only isConnected is read. From API 26, a connected but unvalidated network
        // gives true, which is reported as met.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            !state.isConnected
        } else {
            !state.isConnected || !state.isValidated
        }
    }
}
