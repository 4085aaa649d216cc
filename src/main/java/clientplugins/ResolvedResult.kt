package clientplugins

import clientcore.ClientScope

/**
 * A client plugin as the registry installs it: the key its config and instance are stored under,
 * how an instance is built from the config block, and how it attaches to a client call scope.
 */
interface ResolvedResult {
    val key: Any

    fun create(configure: Function1<Any?, Any?>): Any

    fun attach(plugin: Any, scope: ClientScope)
}
