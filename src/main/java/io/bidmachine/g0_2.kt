/*
 * Bridges Moloco and Google mediation callbacks: the single field a is cast to String in get and
 * to SignalCallbacks when a bid token arrives, so each instance can fill only one of these roles.
 */
package io.bidmachine

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoBidTokenListener
import callback.Callback

class g0_2(@JvmField val a: Any) : Callback, MolocoBidTokenListener {

    override fun get(): Any? {
        return BidMachine.d(a as String)
    }

    override fun onBidTokenResult(bidToken: String, error: MolocoAdError.ErrorType?) {
        val callback = a as SignalCallbacks
        if (error != null) {
            // A Moloco error is turned into an AdError with its code, its description and the
            // com.moloco.sdk domain.
            val adError = AdError(error.errorCode, error.description, "com.moloco.sdk")
            callback.onFailure(adError)
        } else {
            callback.onSuccess(bidToken)
        }
    }
}
