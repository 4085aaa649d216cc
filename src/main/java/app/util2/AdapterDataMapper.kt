/*
 * Resolves each incoming string through JsonUtils.resolve against the JsonObject held in a shared
 * mutable reference.
 */
package app.util2

import com.google.gson.JsonObject
import java.util.function.UnaryOperator
import kotlin.jvm.internal.Ref

internal class AdapterDataMapper(
  @JvmField val adapterData: Ref.ObjectRef<JsonObject>
) : UnaryOperator<String> {

  override fun apply(it: String): String {
    // The reference is read on every call, so a reassigned element affects later results.
    return JsonUtils.resolve(adapterData.element, it)
  }
}
