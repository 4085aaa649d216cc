/*
 * Forwards app analytics to the Facebook SDK. initialize checks two string resources and starts
 * the SDK, handing the completion to FacebookInitListener. Ad impressions are not sent one by one:
 * their revenue accumulates in the "facebook_tracker" shared preferences and is sent, rounded down
 * to 0.001, once the sum reaches a threshold, with the rest carried over. Clicks, mapped events
 * and purchases are sent at once, each building a Bundle for the r_2 logger.
 */
package app.facebook.tracking

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import antivirus.security.clean.master.battery.ora.R

import com.facebook.appevents.r_2
import com.facebook.c_2

import app.ads.PreconditionChecks
import app.ads3.AttributionEvents
import app.bridge.DeferredActionRunnable
import app.core.ThLogger
import app.remoteconfig2.RemoteConfigController

import revenue.AdRevenueData

import guard.CrashGuard

import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

import kotlin.math.floor

import ora.security.MainApplication

class FacebookEventTracker(
    val application: MainApplication,
    val config: PreconditionChecks
) : FacebookTrackerBase() {

    override fun initialize(completion: DeferredActionRunnable) {
        val appContext = application

        // Placeholder values in either resource throw here before any SDK call, so the caller gets
        // the exception instead of a log entry.
        if (appContext.getString(R.string.facebook_app_id) == "your_facebook_app_id" ||
            appContext.getString(R.string.facebook_client_token) == "your_facebook_client_token"
        ) {
            throw IllegalArgumentException("Please set facebook_app_id and facebook_client_token in your strings.xml")
        }

        // Start-up exceptions are logged and swallowed, and then completion is not run here.
        try {
            c_2.i(appContext, FacebookInitListener(this, completion))
        } catch (exception: Exception) {
            LOG.error("Fail to initialize Facebook SDK", exception)
        }
    }

    override fun trackAdImpression(adData: AdRevenueData) {
        val context = application

        // When this remote flag is set, impressions return before the stored sum is touched, so
        // their revenue is never accumulated.
        if (config != null && RemoteConfigController.getInstance()
                .getBoolean("app", "DisableSendingFacebookAdRevenue", false)
        ) {
            LOG.debug("trackAdRevenue disabled")
            return
        }

        val sp = context.getSharedPreferences("facebook_tracker", Context.MODE_PRIVATE)

        // Update revenue sum to shared preferences
        var revenueSum = sp?.getString("ad_revenue_sum", null)?.toDouble() ?: 0.0
        // The sum is stored as a string and read back as a Double; a missing key starts from 0.0.
        revenueSum += adData.revenue
        sp?.edit()?.putString("ad_revenue_sum", revenueSum.toString())?.apply()

        // SharedPreferences.apply updates the in-memory values at once, so this read returns the
        // revenueSum just written.
        val fbAdRevenueSent = sp?.getString("ad_revenue_sum", null)?.toDouble() ?: 0.0
        // A null config gives 0.0; otherwise the remote value is used, with 0.01 as its default. A
        // threshold of zero or below is replaced by 0.001.
        val threshold = if (config == null) 0.0 else RemoteConfigController.getInstance()
            .getDouble("FacebookRevenueThreshold", 0.01)
        if (threshold <= 0.0) {
            0.001
        } else {
            threshold
        }.let { e ->
            LOG.debug("Try to send Facebook AdImpression event, revenue: " + formatAmount(adData.revenue) + ", revenueSum: " + formatAmount(fbAdRevenueSent) + ", threshold: " + e)
            // Example: with threshold 0.01 and a sum of 0.004, this returns and keeps 0.004 stored
            // for the next impression.
            if (fbAdRevenueSent < e) {
                LOG.debug("Revenue sum smaller than threshold, revenueSum: " + formatAmount(fbAdRevenueSent) + ", threshold: " + e)
                return
            }

            // Send the sum rounded down to 0.001 and keep the remainder in shared preferences
            val toBePaid = floor(fbAdRevenueSent * 1000) / 1000
            // Example: a sum of 0.0123456 gives toBePaid 0.012 and a remainder of 0.0003456, which
            // becomes the new stored sum.
            val remainingValue = fbAdRevenueSent - toBePaid
            // The remainder is stored before the send below, so if the send throws, the paid part
            // is still gone from the sum.
            sp?.edit()?.putString("ad_revenue_sum", remainingValue.toString())?.apply()

            val facebookEventLogger = r_2(context, null)
            val bundle = Bundle()
            // Any type other than the three listed is reported as "interstitial". trackAdClick
            // uses the same mapping.
            val format: String = when (adData.adType) {
                "Native" -> "native"
                "Rewarded" -> "rewarded_video"
                "Banner" -> "banner"
                else -> "interstitial"
            }
            bundle.putString("ad_type", format)
            // An empty currency becomes "USD"; any other is upper-cased with the default locale.
            bundle.putString(
                "fb_currency",
                if (TextUtils.isEmpty(adData.currency)) "USD" else adData.currency.uppercase(
                    Locale.getDefault()
                )
            )
            facebookEventLogger.e(
                "AdImpression",
                toBePaid,
                bundle
            )

            LOG.debug("Send Facebook AdImpression event, revenue: " + formatAmount(toBePaid) + ", left: " + formatAmount(remainingValue))
        }
    }

    override fun trackAdClick(adType: String) {
        val context = application

        val logger = r_2(context, null)
        val bundle = Bundle()

        val format: String = when (adType) {
            "Native" -> "native"
            "Rewarded" -> "rewarded_video"
            "Banner" -> "banner"
            else -> "interstitial"
        }
        bundle.putString("ad_type", format)

        logger.d(bundle, "AdClick")

        LOG.debug("Send Facebook AdClick event")
    }

    override fun trackBatch(payload: ArrayList<*>) {}

    override fun trackEvent(event: String, params: HashMap<String, Any?>?) {
        try {
            // The incoming event id is looked up in the table from
            // AttributionEvents.loadEvents(1). An unmapped id or an empty name sends nothing.
            val str = AttributionEvents.loadEvents(1)[event] as String?

            if (str.isNullOrEmpty()) {
                LOG.debug("No need to send this event, eventId: $event")
                return
            }

            val context = application
            val logger = r_2(context, null)

            var eventValue = -1.0
            var currencyCode: String? = null
            if (params != null) {
                val rawValue = params["value"]
                // Only a Double counts as the value. An Int or a String stays in params and is
                // sent as an ordinary entry.
                if (rawValue is Double) {
                    eventValue = rawValue
                }
                val rawCurrency = params["currency"]
                if (rawCurrency is String) currencyCode = rawCurrency
            }
            // With a positive value, "value" and "currency" are removed from the caller's map so
            // they are not copied into the bundle. The currency is added as "fb_currency" instead.
            if (eventValue > 0.0) {
                params?.remove("value")
                params?.remove("currency")
            }

            val bundle = if (params == null) {
                null
            } else {
                Bundle().also { params.forEach(BundleEntryConsumer(it)) }
            }

            if (!currencyCode.isNullOrEmpty()) bundle?.putString("fb_currency", currencyCode)

            // A positive value goes to e with the amount. Otherwise d gets only the bundle, so a
            // value of 0.0 is sent without an amount.
            if (eventValue > 0.0) {
                logger.e(str, eventValue, bundle)
            } else {
                logger.d(bundle, str)
            }

            LOG.debug("Send event, $event -> $str")
        } catch (exception: Exception) {
            LOG.error("Fail to send event", exception)
        }
    }

    override fun trackPurchase(purchaseEvent: PurchaseEvent) {
        val appContext = application

        val sdkLogger = r_2(appContext, null)
        // Currency.getInstance throws IllegalArgumentException for an unknown code. This line is
        // outside the try blocks below, so that exception reaches the caller.
        val currency = Currency.getInstance(purchaseEvent.currency)
        val value = BigDecimal.valueOf(purchaseEvent.value)

        Bundle().apply {
            putString("fb_content_type", purchaseEvent.contentType)
            putString("fb_content_id", purchaseEvent.contentId)
            putInt("free_trial", if (purchaseEvent.hasFreeTrial) 1 else 0)
            putInt("discount_offer", if (purchaseEvent.hasDiscountOffer) 1 else 0)
            putString("estimate_value", java.lang.String.valueOf(purchaseEvent.estimateValue))
            putString("value", java.lang.String.valueOf(purchaseEvent.value))
            putString("iap_type", purchaseEvent.contentType)

            // Extras are added last, so their keys overwrite any fixed key above.
            purchaseEvent.extras?.also { putAll(it) }
        }.let {
            LOG.debug("Send Facebook Purchase Event")
            // The call is guarded twice: once for this logger instance and once for the r_2 class.
            // An inner failure is reported against the class, and an outer one against the
            // instance.
            if (!CrashGuard.isBlocked(sdkLogger)) {
                try {
                    if (!CrashGuard.isBlocked(r_2::class.java)) {
                        try {
                            sdkLogger.i(value, currency, it, false, null)
                        } catch (throwable: Throwable) {
                            CrashGuard.onFailure(r_2::class.java, throwable)
                        }
                    }
                } catch (throwable: Throwable) {
                    CrashGuard.onFailure(sdkLogger, throwable)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun formatAmount(amount: Double): String {
            return String.format(Locale.getDefault(), AMOUNT_FORMAT, amount)
        }

        @JvmField
        val LOG = ThLogger("FacebookTrackHandler")
        private const val AMOUNT_FORMAT = "%.5f"
    }
}
