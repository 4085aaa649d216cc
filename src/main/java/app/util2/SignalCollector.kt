/*
 * Defines a signal source whose collectSignals runs the implementer's collectSignal inside a
 * trace. It stores the signal scope first and reports pt0 results through td3. Failures are
 * recorded on the trace and rethrown. PassThroughException and au0 pass unchanged, timeouts become
 * ev0, other cancellations become dt0, and everything else becomes it0.
 */
package app.util2

import ads_mobile_sdk.au0
import ads_mobile_sdk.dt0
import ads_mobile_sdk.ed3
import ads_mobile_sdk.ev0
import ads_mobile_sdk.g23
import ads_mobile_sdk.it0
import ads_mobile_sdk.pt0
import ads_mobile_sdk.pu0
import ads_mobile_sdk.td3
import ads_mobile_sdk.vu0
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

interface SignalCollector {
  fun getSignalScope(): vu0

  suspend fun collectSignal(): SignalResult

  suspend fun collectSignals(): SignalResult {
    val trace = ed3.a(pu0.CUI_NAME_SIGNAL, kz.x_2.a, true)
    // use closes the trace whether the block returns or throws.
    return trace.use {
      try {
        // The scope is stored before collectSignal runs, so anything reading t during collection
        // already sees it.
        ed3.a()
          .e()
          .t = g23(getSignalScope(), null, 6)
        val signalStatus: SignalResult = collectSignal()

        if (signalStatus is pt0) {
          td3.a(signalStatus, false)
        }

        signalStatus
      } catch (exception: Throwable) {
        trace.b(exception)
        if (exception is PassThroughException) {
          throw exception
        }
        trace.a(exception)
        // Wrap the failure in the matching signal error type.
        if (exception is TimeoutCancellationException) {
          throw ev0(exception)
        }
        if (exception is CancellationException) {
          throw dt0(exception)
        }
        if (exception is au0) {
          throw exception
        }
        throw it0(exception)
      }
    }
  }
}
