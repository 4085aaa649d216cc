package app.ui.util

import android.content.pm.PackageManager

object ReflectionUtils {
    /**
     * Invokes the declared method [method] of [clazz] on [receiver]; on failure the superclasses
     * are tried in turn. Returns null when no class in the chain succeeds.
     */
    fun invokeMethodSafely(
        clazz: Class<*>,
        method: String,
        types: Array<Class<*>>,
        args: Array<Any>,
        receiver: PackageManager?
    ): Any? {
        return runCatching {
            clazz
                .getDeclaredMethod(method,
                                   *types)
                .apply {
                    // Needed to invoke private or protected methods declared on the class.
                    isAccessible = true
                }
                .invoke(receiver,
                        *args)
        }.getOrElse { clazz.superclass?.let {
            // A failure thrown by the invoked method itself also moves on to the superclass; once
            // Object is passed, the superclass is null and the result is null.
            invokeMethodSafely(it,
                               method,
                               types,
                               args,
                               receiver) }
        }
    }
}
