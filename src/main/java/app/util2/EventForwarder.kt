/*
 * Broadcasts ad-load outcomes by pairing every entry of the inherited b with the outcome and
 * launching one coroutine per pair on the inherited scope a. Failures go out as onAdFailedToLoad
 * and successes as onAdLoaded. Both methods return once the launches are queued, without waiting
 * for any notification, so delivery order is not guaranteed.
 */
package app.util2

import ads_mobile_sdk.a2_2
import ads_mobile_sdk.mk0
import ads_mobile_sdk.n91
import ads_mobile_sdk.o91
import ads_mobile_sdk.pt0
import ads_mobile_sdk.px2
import ads_mobile_sdk.sd3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

internal class EventForwarder(scope: CoroutineScope, map: Map<String, Any?>) : mk0(scope, map), RequestProcessor {

    override suspend fun processRequestDefault(loadError: pt0, target: jh.c0_2) {
        for ((event, value) in b) {
            val notification = n91("onAdFailedToLoad", event, value, null, loadError, target)
            a.launch(EmptyCoroutineContext, block = sd3(notification, null))
        }
    }

    override suspend fun processRequest(ad: px2, request: a2_2, target: jh.c0_2) {
        for ((event, value) in b) {
            val notification = o91("onAdLoaded", event, value, null, ad, request, target)
            a.launch(EmptyCoroutineContext, block = sd3(notification, null))
        }
    }

}
