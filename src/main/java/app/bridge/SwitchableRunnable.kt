/*
 * Runs one of three actions chosen by kind. Kind 0 hands a map to Dk.a, kind 1 records the string
 * argument with false on a FlagRecorder, and any other kind releases a RunGate and then runs an
 * optional follow-up.
 */
package app.bridge

import com.inmobi.media.Dk
import flags.FlagRecorder
import gate.RunGate

public class SwitchableRunnable(
    @JvmField public val kind: Int,
    @JvmField public val target: Any,
    @JvmField public val argument: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> Dk.a(target as Dk, argument as Map<String, Any?>)
            1 -> (target as FlagRecorder).record(argument as String, false)
            else -> {
                val adapter = target as RunGate
                val runnable = argument as Runnable?
                adapter.busy.set(false)
                runnable?.run()
            }
        }
    }
}
