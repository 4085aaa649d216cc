/*
 * Rejects placements that cannot serve an interstitial, returning a LoadError that describes the
 * problem, or null when the placement is acceptable.
 */
package interstitial

import com.ralrero.protobuf.adcom.Placement
import errors.LoadError
import io.bidmachine.AdPlacementConfig
import io.bidmachine.FullScreenAdRequestParameters

internal class InterstitialRequestParameters(config: AdPlacementConfig) :
    FullScreenAdRequestParameters(config) {
    override fun checkPlacement(placement: Placement): LoadError? {
        // Checked first, so a rewarded placement fails even when its display or video part would
        // otherwise pass.
        if (placement.reward) {
            return LoadError.fromMessage("Rewarded placement used for interstitial placement")
        }
        val display = placement.display
        // Valid when the display placement is an interstitial one or a video placement is set
        if ((display != Placement.DisplayPlacement.getDefaultInstance() && display.instl) ||
            placement.video != Placement.VideoPlacement.getDefaultInstance()
        ) {
            return null
        }
        // For example, a placement with neither a display nor a video part set ends up here.
        return LoadError.fromMessage("DisplayPlacement must have 'Instl' parameter - true. Or VideoPlacement must not be a default instance")
    }
}
