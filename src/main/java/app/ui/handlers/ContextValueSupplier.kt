/*
 * Supplies a value on demand: kind 0 yields a player for the VideoController target's resolved
 * context, and other kinds defer to a ValueHolder.
 */
package app.ui.handlers

import adcore.ContextResolver
import holder.ValueHolder
import videoplayer.PlayerProvider

class ContextValueSupplier(val target: Any, val kind: Int) : Function0<Any?>
{
	override fun invoke(): Any? =
		when (kind)
		{
			0 -> PlayerProvider.provide(ContextResolver.resolve((target as VideoController).context))
			else -> (target as ValueHolder).resolve()
		}
}
