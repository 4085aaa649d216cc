/*
 * Stores one status entry per adapter name, converting the elapsed milliseconds into a Duration.
 */
package app.util2

import java.util.LinkedHashMap
import kotlin.time.Duration.Companion.milliseconds

object AdapterStatusRecorder {
  @JvmStatic
  fun recordAdapterStatus(
    adapterStatusMap: LinkedHashMap<String, ads_mobile_sdk.ga_2>,
    adapterName: String,
    c: ph.c_2?,
    qa: ads_mobile_sdk.qa_2?,
    duration: Long,
  ): Unit =
    run {
      // Putting an existing name again replaces its entry but keeps its original position in the
      // LinkedHashMap.
      adapterStatusMap[adapterName] = ads_mobile_sdk.ga_2(qa, c, duration.milliseconds)
    }
}
