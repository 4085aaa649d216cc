package ads.viewability

import android.view.View

/**
 * stop only halts running checks, while destroy also releases the tracker's resources.
 */
interface ViewabilityTracker {

    /**
     * Starts tracking ad visibility
     *
     * @param adView Ad view to track visibility for
     */
    fun startTracking(adView: View)

    /**
     * Destroys all resources used by tracker
     */
    fun destroy()

    /**
     * Stops all ongoing checks
     */
    fun stop()
}
