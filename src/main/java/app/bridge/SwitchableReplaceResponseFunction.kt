/*
 * Serves as one Function1 whose kind picks the action. Kind 0 calls Q5.a with the held target and
 * the JSONObject argument. Any other kind ignores the argument and returns the target itself.
 */
package app.bridge

import com.inmobi.media.Q5
import kotlin.jvm.functions.Function1
import org.json.JSONObject

public class SwitchableReplaceResponseFunction(
    @JvmField public val target: Any,
    @JvmField public val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> return Q5.a(target as Q5, p1 as JSONObject)
            else -> return target as io.ktor.utils.io.i_2
        }
    }
}
