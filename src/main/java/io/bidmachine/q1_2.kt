/*
 * Applies an init response once a context is supplied: it configures analytics, passes the
 * response to sdk.q.configure, reconciles the BMIFV session TTL counters and stores the
 * restriction mode. These steps run in that order, and only the analytics step guards against
 * failures.
 */
package io.bidmachine

import android.content.Context
import core.ConfigMapper
import common.PrefsUtil
import io.bidmachine.analytics.AnalyticsConfig
import io.bidmachine.analytics.BidMachineAnalytics
import io.bidmachine.protobuf.InitResponse
import kotlin.math.max

class q1_2(
    @JvmField val a: r1_2,
    @JvmField val b: String,
    @JvmField val c: InitResponse,
    @JvmField val d: String,
    @JvmField val e: Int
) : Executable {

    override fun execute(context: Any) {
        // The cast throws ClassCastException when execute receives anything other than a Context.
        context as Context
        val sdk = a
        val sessionId = b
        val initResponse = c
        val initResponseSessionId = d

        // runCatching keeps an analytics setup failure from stopping the steps after it.
        runCatching {
            if (initResponse.hasSdkAnalyticConfigV2()) {
                val config = initResponse.sdkAnalyticConfigV2
                val monitors = config.monitorsList.map(ConfigMapper::toMonitorConfig)
                val readers = config.readersList.map(ConfigMapper::toReaderConfig)
                val private = initResponse.extras.private
                val bpk = config.bpk.value
                val configSessionId = initResponseSessionId
                // The configuration is registered under the session id from the response first.
                BidMachineAnalytics.configure(
                    context,
                    AnalyticsConfig(configSessionId, monitors, readers, bpk, private)
                )
                // Also configure the current session when it differs from the config session
                if (sessionId != configSessionId) {
                    BidMachineAnalytics.configure(
                        context,
                        AnalyticsConfig(sessionId, monitors, readers, bpk, private)
                    )
                }
            }
        }

        sdk.q.configure(context, initResponse)

        sdk.o.run {
            val ttlCount = initResponse.bmifvTtlSessions
            val oldValue = lastTtlSessionCount
            // Negative TTLs are clamped to 0, so the cases below see only zero or positive counts.
            val newValue = max(ttlCount, 0)

            // An unchanged count leaves the prefs and bmifv untouched.
            if (newValue != oldValue) {

                // The in-memory count is updated before the prefs are written.
                lastTtlSessionCount = newValue

                if (newValue > 0) {
                    // Going from 0 to a positive TTL starts the remaining count fresh at newValue.
                    if (oldValue == 0) {
                        BidMachineSharedPreferenceKt.setBMIFVTtlSessionCountRemaining(context, newValue)
                    } else {
                        if (newValue < oldValue) {
                            // For example, old 10 and new 4 lower the remaining count by 6; if it
                            // then stands at 0 or below, a new bmifv is made with 4 sessions.
                            val diffValue = oldValue - newValue
                            BidMachineSharedPreferenceKt.decreaseBMIFVTtlSessionCountRemaining(context, diffValue)
                            if (newValue > 0) {
                                val current = BidMachineSharedPreferenceKt.getBMIFVTtlSessionCountRemaining(context)
                                if (current <= 0) {
                                    bmifv = BidMachineSharedPreferenceKt.generateBMIFV(context, newValue)
                                }
                            }
                        } else {
                            // For example, old 3 and new 5 raise the remaining count by 2.
                            val diffValue = newValue - oldValue
                            BidMachineSharedPreferenceKt.increaseBMIFVTtlSessionCountRemaining(context, diffValue)
                        }
                    }
                } else {
                    // A TTL of 0 zeroes the remaining count.
                    BidMachineSharedPreferenceKt.setBMIFVTtlSessionCountRemaining(context, 0)
                }
                // The new count is saved so that the next response is compared against it.
                BidMachineSharedPreferenceKt.setLastBMIFVTtlSessionCount(context, newValue)
            }
        }

        val restrictionMode = e
        // Mode 0 deletes the stored key; other modes are stored after conversion by v_2.a.
        if (restrictionMode == 0) {
            PrefsUtil.remove(t1_2.a(context), "restriction_mode")
        } else {
            PrefsUtil.put(
                t1_2.a(context),
                "restriction_mode",
                androidx.datastore.preferences.protobuf.v_2.a(restrictionMode)
            )
        }

        // Mode 1 also overwrites the stored ua value with null.
        if (restrictionMode == 1) {
            PrefsUtil.putString(t1_2.a(context), "ua", null)
        }
    }
}
