/*
 * Builds an rh.e_2 from a ya1 by placing its k view inside a new hr2 container and passing the
 * receiver and container to bl_2. It refuses to run while gt0.b is set. It then takes a
 * CoroutineContext from the SDK component. On the main looper the container is built directly; on
 * any other thread it is built through that context instead.
 */
package app.util2

import ads_mobile_sdk.fb0_2
import ads_mobile_sdk.gt0
import ads_mobile_sdk.hr2
import ads_mobile_sdk.l91
import ads_mobile_sdk.ya1
import android.content.Context
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

object BannerViewFactory {
  suspend operator fun ya1.invoke(): rh.e_2 {
    if (gt0.b) {
      throw IllegalStateException(
        "The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again."
      )
    }
    val uiContext =
      (gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")
        as fb0_2).w.get() as CoroutineContext
    // The container view has to be built on the main thread.
    val container: hr2 =
      if (Looper.getMainLooper() == Looper.myLooper()) {
        val viewData = k()
        val context: Context = k.context
        // The container takes the view's own context, and the view is added as its child only
        // after construction.
        hr2(context, viewData).also { it.addView(k) }
      } else {
        // l91 gets this receiver and produces the container inside the fetched context, so the
        // caller suspends until it exists.
        withContext(uiContext, l91(this, null) as suspend CoroutineScope.() -> hr2)
      }
    return rh.e_2(ads_mobile_sdk.bl_2(this, container))
  }
}
