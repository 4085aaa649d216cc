/*
 * Adds to AdState a lazily created ScopedStateListener, whose coroutine scope lasts until this
 * state is destroyed.
 */
package ads.state

import app.icons.CoroutineDispatchers
import kotlin.LazyThreadSafetyMode

internal class ScopedAdState(
    parent: String,
    private val dispatchers: CoroutineDispatchers,
) : AdState(parent) {

    val stateListener by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ScopedStateListener(this, dispatchers)
    }
}
