package ads.view

import jobs.LoadJob as AdLoadJob
import ads_mobile_sdk.fb0_2
import ads_mobile_sdk.gt0
import android.content.Context
import android.util.TypedValue
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A class for displaying banner ads.
 */
public class BannerAdView(context: Context) : FrameLayout(context) {

    @JvmField
    public var bannerAd: BannerAd? = null

    /**
     * The size of the ad.
     */
    internal var adSize: AdSize? = null

    @JvmField
    internal var loadJob: AdLoadJob? = null

    /**
     * Starts [loadJob], if one is set, on the Google Mobile Ads SDK's coroutine scope.
     *
     * @throws IllegalStateException if the Google Mobile Ads SDK is stopped.
     */
    public fun loadAd() {
        // A local copy allows the smart cast on the mutable property and keeps this job for the
        // coroutine even if loadJob is replaced later.
        val bannerAdForJob = loadJob
        // With no job set, the call does nothing.
        if (bannerAdForJob != null) {
            // Checked before the scope is fetched, so a stopped SDK fails with this message.
            if (gt0.b) {
                throw IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
            }

            ((gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as fb0_2).u
                .get() as CoroutineScope).launch { bannerAdForJob.start() }
            return
        }
    }

    /**
     * Reserves the ad size as the minimum size until a banner is present; with a banner or no
     * size, both minimums are 0.
     */
    public fun updateMinimumSize() {
        val sizeForUpdate = adSize
        when {
            bannerAd != null -> {
                minimumHeight = DEFAULT_VALUE
                minimumWidth = DEFAULT_VALUE
            }

            sizeForUpdate == null -> {
                minimumHeight = DEFAULT_VALUE
                minimumWidth = DEFAULT_VALUE
            }

            else -> {
                // The size is in dp. For example, 50 dp at density 2.0 gives 100 px, and toInt()
                // drops any fraction.
                minimumHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    sizeForUpdate.height,
                    context.resources.displayMetrics
                ).toInt()

                minimumWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    sizeForUpdate.width,
                    context.resources.displayMetrics
                ).toInt()
            }
        }

        // Requests a new layout so the changed minimums take effect.
        requestLayout()
    }

    /** Cancels the load job, if one is set, so that its ad is not put into this view. */
    public fun cancelPendingLoad() {
        loadJob?.cancel()
        loadJob = null
    }

    /** Drops the size reserved for a banner. */
    public fun release() {
        adSize = null
        updateMinimumSize()
    }

    public companion object {
        public const val DEFAULT_VALUE: Int = 0
    }
}
