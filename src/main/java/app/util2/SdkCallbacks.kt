/*
 * Implements several unrelated callback interfaces in one class: a fixed message supplier, a
 * delegating factory call, an ad-slot mapper and an event consumer that only casts its argument.
 */
package app.util2

import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.util.UUID

internal class SdkCallbacks : t.a_2, jk.d_2, gx.b_2, ms.o_2.a_2 {

  override fun get(): Any = "Access to platform data before init"

  override fun f(bundle: jk.y_2): Any = FirebaseSessionsRegistrar.b(bundle)

  override fun apply(adSlots: Any): Any {
    return com.applovin.impl.c3_2.y(adSlots as com.applovin.impl.m5_2)
  }

  override fun invoke(p1: Any?) {
    // Only verifies the event type; nothing else is done with it.
    p1 as rs.b_2
  }

  companion object {
    /**
     * The argument s is ignored, and every call returns a fresh random UUID string.
     */
    @JvmStatic
    fun generateUuid(s: String?): String = UUID.randomUUID().toString()
  }
}
