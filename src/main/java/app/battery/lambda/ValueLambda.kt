/*
 * Zero-argument lambda switched by kind: 0 returns the captured target as a Value, while other
 * kinds treat it as a ModuleScope and release its disposable when DisposableUtils.shouldRelease
 * approves.
 */
package app.battery.lambda

import h0.ModuleScope
import i0.DisposableUtils
import kotlin.jvm.internal.Lambda
import media.cache.Value
import kotlin.jvm.functions.Function0

class ValueLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // kind 0 hands back the captured value; any other kind releases the scope's disposable
        when (kind) {
            0 -> return target as Value
            else -> {
                val scope = target as ModuleScope
                val disposable = scope.disposable
                if (DisposableUtils.shouldRelease(disposable, scope.owner.holder.key)) {
                    disposable.release()
                }
                // The release path yields Unit rather than a value.
                return Unit
            }
        }
    }
}
