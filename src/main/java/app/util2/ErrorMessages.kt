/*
 * Maps each pt0 error to a readable message, checking the INTERNAL_ERROR category before looking
 * at the subtype. The object also implements two interfaces: getTime reports the wall-clock time
 * and zza returns a value taken from zzpc.
 */
package app.util2

import ads_mobile_sdk.fb1
import ads_mobile_sdk.hl0
import ads_mobile_sdk.pt0
import ads_mobile_sdk.qt0
import ads_mobile_sdk.rt0
import ads_mobile_sdk.st0
import ads_mobile_sdk.tt0
import ads_mobile_sdk.ut0
import ads_mobile_sdk.wt0
import ads_mobile_sdk.xt0
import ads_mobile_sdk.yt0
import com.google.android.gms.internal.measurement.zzpc

object ErrorMessages : dh.x_2, ef.a_2 {
  /**
   * Returns a readable message for the given [pt0] error.
   */
  @JvmStatic
  fun getMessage(error: pt0): String {
    // INTERNAL_ERROR short-circuits, so the subtype branches below never see such errors.
    if (error.a() === fb1.INTERNAL_ERROR) {
      return hl0.INTERNAL_ERROR.a()
    }

    // There is no else branch, so this compiles only while these eight subtypes cover every pt0. A
    // new subtype needs its own branch here.
    return when (error) {
      is xt0 -> {
        "WebView HTTP error ${error.d()}: ${error.c()} " + "on url: ${error.e()}"
      }
      is yt0 -> hl0.WEB_VIEW_DESTROYED_ERROR.a()
      is tt0 -> error.c()
      is qt0 -> (error.d() ?: error.c().toString())
      is st0 -> error.c().toString()
      is rt0 -> error.toString()
      is ut0 -> error.c()
      is wt0 -> error.c()
    }
  }

  @JvmStatic
  fun throwInvalidApplier() {
    throw IllegalStateException("Invalid applier")
  }

  override fun getTime(): Long = System.currentTimeMillis()

  override fun zza(): Any = zzpc.zzaj().toInt()
}
