/*
 * A callable function reference that looks up the "gads:topics_signal:enabled" flag on its bound
 * hq0 receiver, passing false with the key.
 */
package app.util2

import ads_mobile_sdk.do_
import ads_mobile_sdk.hq0
import kotlin.jvm.internal.FunctionReferenceImpl

class TopicsSignalFlag(
  arity: Int,
  boundReceiver: Any?,
  owner: Class<*>?,
  name: String?,
  signature: String?,
  referenceFlags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, referenceFlags), () -> Any? {
  override fun invoke(): Any? {
    val flags = receiver as hq0
    // A result that is not a Boolean fails this cast and throws.
    return flags.a("gads:topics_signal:enabled", false, do_.b_4) as Boolean
  }
}
