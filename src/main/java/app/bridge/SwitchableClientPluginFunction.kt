/*
 * Serves as one Function1 whose behaviour is chosen by kind. Kind 0 passes the argument, cast to
 * Wg, to Vg.a and returns its result. Any other kind wraps the PluginBuilder's StringPluginConfig
 * value in a StringPlugin.Handler, registers it under PluginHook.instance and returns Unit.
 */
package app.bridge

import clientplugins.StringPlugin
import clientplugins.StringPluginConfig
import com.inmobi.media.Vg
import com.inmobi.media.Wg
import kotlin.jvm.functions.Function1
import pluginbuilder.PluginBuilder
import pluginbuilder.PluginHook

class SwitchableClientPluginFunction(
    @JvmField val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> return Vg.a(p1 as Wg)
            else -> {
                val call = p1 as PluginBuilder
                val newCall = call.config as StringPluginConfig
                val response = StringPlugin.Handler(newCall.value, null)
                call.register(PluginHook.instance, response)
                return Unit
            }
        }
    }
}
