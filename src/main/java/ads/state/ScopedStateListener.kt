/*
 * Ties a coroutine scope to the lifetime of an ad state. On construction it registers itself as a
 * listener. When that state sends Destroyed, it cancels its scope and unregisters. If the state is
 * already destroyed, the scope is cancelled at once.
 */
package ads.state

import ads.state.AdStateSource.AdStateEvent
import app.icons.CoroutineDispatchers
import concurrency.ScopeJobs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

internal class ScopedStateListener(
    private val adState: AdStateSource,
    coroutineDispatchers: CoroutineDispatchers,
) : CoroutineScope, AdStateSource.StateListener {

    private val scope = ScopeJobs.create() + coroutineDispatchers.dispatcher()

    override val coroutineContext: CoroutineContext
        get() = scope

    init {
        if ((adState as AdState).destroyed.get()) {
            cancel()
        } else {
            adState.addListener(this)
        }
    }

    override fun onStateChanged(adState: AdState, event: AdStateEvent) {
        if (event == AdStateEvent.Destroyed) {
            // Destroyed events from other states are ignored.
            if (this.adState == adState) {
                cancel()
                synchronized(adState.listeners) {
                    adState.listeners.remove(this)
                }
            }
        }
    }
}
