/*
 * Serves as one Function1 selected by kind. Kinds 0 and 1 forward the target and argument to Hc.c
 * and ja_2.a. The other kind installs a plugin into a ClientScope: it looks up the plugin's config
 * by key, creates the plugin, attaches it to the scope and records it in the scope's
 * installed-plugins map.
 */
package app.bridge

import clientcore.ClientScope
import clientplugins.PluginRegistry
import clientplugins.ResolvedResult
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Hc
import com.inmobi.media.a6_2
import com.inmobi.media.ja_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.b_2
import kotlin.jvm.functions.Function1

public class SwitchableScopeFunction(
    @JvmField public val target: Any,
    @JvmField public val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return Hc.c(target as Hc, p1 as InMobiNative)
            1 -> return ja_2.a(target as ja_2, p1 as a6_2)
            else -> {
                val resolvedResult = target as ResolvedResult
                val call = p1 as ClientScope
                // The installed-plugins map is read from the scope's attributes, or created
                // through b_2(1) when absent. Every plugin installed into the same scope therefore
                // shares one map.
                val installedPlugins = call.attributes.computeIfAbsent(PluginRegistry.installedPluginsKey, b_2(1))
                // If the scope config has no entry for this key, !! throws NullPointerException
                // before anything is created or stored.
                val value = call.config.pluginConfigs[resolvedResult.key]!!
                val result = resolvedResult.create(value as Function1<Any?, Any?>)
                resolvedResult.attach(result, call)
                // The plugin is recorded only after attach returns, so an attach that throws
                // leaves no entry under the key.
                installedPlugins.put(resolvedResult.key, result)
                return Unit
            }
        }
    }
}
