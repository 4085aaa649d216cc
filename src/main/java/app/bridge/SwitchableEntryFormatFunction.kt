/*
 * Formats strings according to kind: 0 delegates to Lg.a, and any other kind renders a key/value
 * Pair.
 */
package app.bridge

import com.inmobi.media.Lg
import kotlin.jvm.functions.Function1

public class SwitchableEntryFormatFunction(
    @JvmField public val kind: Int
) : Function1<Any?, String> {
    override fun invoke(p1: Any?): String {
        when (kind) {
            0 -> return Lg.a(p1 as String)
            else -> {
                val entry = p1 as Pair<String, Any?>
                // For example, ("q", 5) gives "q=5", while ("flag", null) gives just "flag" with
                // no equals sign.
                if (entry.second != null) {
                    return entry.first + "=" + entry.second
                } else {
                    return entry.first
                }
            }
        }
    }
}
