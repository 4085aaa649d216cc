/*
 * Pushes an ad metadata Bundle to every entry in b, handing the event name, the entry and the
 * bundle to n3_2 and launching the result in scope a.
 */
package app.util2

import ads_mobile_sdk.mk0
import ads_mobile_sdk.n3_2
import ads_mobile_sdk.sd3
import android.os.Bundle
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MetadataChangeNotifier(
  scope: CoroutineScope,
  callbacks: MutableMap<String, Any>
) : mk0(scope, callbacks), AdMetadataListener {
  /**
   * Although it is a suspend function, it does not wait for the launched coroutines and returns as
   * soon as all of them are started.
   */
  override suspend fun dispatchMetadata(metaData: Bundle) {
    // Each registered callback is notified on its own coroutine.
    for ((partner, lastSeenAlarmTime) in b) {
      a.launch(
        EmptyCoroutineContext,
        block = sd3(
          n3_2("onAdMetadataChanged", partner, lastSeenAlarmTime, null, metaData),
          null
        ) as suspend CoroutineScope.() -> Unit
      )
    }
  }
}
