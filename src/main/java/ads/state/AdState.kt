/*
 * Keeps an ad's lifecycle flags as atomic booleans and tells registered listeners about each
 * change as an AdStateEvent. Each transition method uses compareAndSet, so an event is sent only
 * when its flag really changes, and the method returns whether it did. An internal listener added
 * at construction logs every event. destroy resets every flag, sends Destroyed and then drops all
 * listeners.
 */
package ads.state

import ads.state.AdStateSource.AdStateEvent
import ads.state.AdStateSource.StateListener
import app.icons.AdaptiveRenderer
import util.ParameterResolver
import java.util.concurrent.atomic.AtomicBoolean

internal open class AdState(parent: String) : AdStateSource {

    val logger = ParameterResolver("DefaultAdState ($parent)")

    val loaded = AtomicBoolean(false)
    val loading = AtomicBoolean(false)
    val closed = AtomicBoolean(false)

    val destroyed = AtomicBoolean(false)

    val loadFinished = AtomicBoolean(false)
    val expired = AtomicBoolean(false)
    val shown = AtomicBoolean(false)
    val hidden = AtomicBoolean(false)
    val completed = AtomicBoolean(false)

    val finishedLoading = AtomicBoolean(false)
    val appeared = AtomicBoolean(false)
    val muted = AtomicBoolean(false)
    val skipped = AtomicBoolean(false)
    /**
     * Guarded by synchronizing on the set itself. ScopedStateListener removes itself under the
     * same lock.
     */
    val listeners = mutableSetOf<StateListener>()

    init {
        addListener(object : StateListener {
            override fun onStateChanged(adState: AdState, event: AdStateEvent) {
                AdaptiveRenderer.log(logger, "Event: $event", false)
            }
        })
    }

    fun notifyListeners(event: AdStateEvent) {
        synchronized(listeners) {
            // Listeners are called on a copy, so a listener that removes itself during the
            // callback does not change the set while it is being iterated.
            listeners.toList().forEach { it.onStateChanged(this, event) }
        }
    }

    fun addListener(listener: StateListener) {
        // Once the state is destroyed, new listeners are dropped silently.
        if (destroyed.get()) {
            return
        }

        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    fun isShowable() = loaded.get() && !destroyed.get()

    fun markLoaded(success: Boolean): Boolean {
        loading.set(false)
        loaded.set(success)
        // Only the first call reports. For example, markLoaded(true) followed by markLoaded(false)
        // leaves loaded false, but the second call returns false and sends no event.
        val didChange = loadFinished.compareAndSet(false, true) && !destroyed.get()
        if (didChange) {
            notifyListeners(if (success) AdStateEvent.Loaded else AdStateEvent.FailedToLoad)
        }
        return didChange
    }

    fun startLoading(): Boolean {
        val didChange = loading.compareAndSet(false, true)
        if (didChange) {
            notifyListeners(AdStateEvent.LoadingStarted)
        }
        return didChange
    }

    fun markAppeared(visible: Boolean): Boolean {
        // The swap only succeeds when the flag flips. Calling markAppeared(true) twice sends
        // Appeared once, and markAppeared(false) then sends Disappeared.
        val didChange = appeared.compareAndSet(!visible, visible)
        if (didChange) {
            notifyListeners(if (visible) AdStateEvent.Appeared else AdStateEvent.Disappeared)
        }
        return didChange
    }

    fun destroy() {
        destroyed.set(true)
        loaded.set(false)
        loading.set(false)
        closed.set(false)
        loadFinished.set(false)
        expired.set(false)
        shown.set(false)
        hidden.set(false)
        completed.set(false)
        finishedLoading.set(false)
        appeared.set(false)
        muted.set(false)
        skipped.set(false)
        // Flags are already reset when Destroyed is sent, and listeners still receive it because
        // the set is cleared only afterwards.
        notifyListeners(AdStateEvent.Destroyed)
        synchronized(listeners) {
            listeners.clear()
        }
    }

    fun markShown(): Boolean {
        val didChange = shown.compareAndSet(false, true)
        if (didChange) {
            notifyListeners(AdStateEvent.Shown)
        }
        return didChange
    }
}
