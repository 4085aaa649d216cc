/*
 * Relays lifecycle calls to the callbacks held by mk0. Each method walks b, destructuring every
 * entry as partner and lastSeenAlarmTime, and builds an event-specific task from the event name,
 * key and value. sd3 turns that task into a coroutine body, which is launched in scope a. Each
 * method returns once all launches are issued, without waiting for any callback, so the order in
 * which callbacks run or finish is not fixed.
 */
package app.util2

import ads_mobile_sdk.m0_2
import ads_mobile_sdk.mk0
import ads_mobile_sdk.n0_2
import ads_mobile_sdk.o0_2
import ads_mobile_sdk.p0_2
import ads_mobile_sdk.q0_2
import ads_mobile_sdk.r0_2
import ads_mobile_sdk.s0_2
import ads_mobile_sdk.sd3
import ads_mobile_sdk.t0_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Forwards each lifecycle event to every registered callback, each on its own coroutine.
class LifecycleEventNotifier(
  scope: CoroutineScope,
  callbacks: MutableMap<String, Any>
) : mk0(scope, callbacks), LifecycleListener {
  override fun dispatchOnUserLeaveHint() {
    // An empty b launches nothing for this event.
    for ((partner, lastSeenAlarmTime) in b) {
      // EmptyCoroutineContext adds nothing, so each coroutine runs with the dispatcher and parent
      // job of scope a.
      a.launch(
        EmptyCoroutineContext,
        block = sd3(t0_2("onUserLeaveHint", partner, lastSeenAlarmTime, null), null)
          as suspend CoroutineScope.() -> Unit
      )
    }
  }

  override fun dispatchOnStop() {
    for ((partner, lastSeenAlarmTime) in b) {
      a.launch(
        EmptyCoroutineContext,
        block = sd3(s0_2("onStop", partner, lastSeenAlarmTime, null), null)
          as suspend CoroutineScope.() -> Unit
      )
    }
  }

  /**
   * onResume, onPause and onDestroy keep the listener's own method names, while the other events
   * use dispatch-prefixed names. All of them follow the same launch pattern.
   */
  override fun onResume() {
    for ((partner, lastSeenAlarmTime) in b) {
      a.launch(
        EmptyCoroutineContext,
        block = sd3(q0_2("onResume", partner, lastSeenAlarmTime, null), null)
          as suspend CoroutineScope.() -> Unit
      )
    }
  }

  override fun dispatchOnRestart() {
    for ((partner, lastSeenAlarmTime) in b) {
      a.launch(
        EmptyCoroutineContext,
        block = sd3(p0_2("onRestart", partner, lastSeenAlarmTime, null), null)
          as suspend CoroutineScope.() -> Unit
      )
    }
  }

  override fun dispatchOnStart() {
    for ((partner, lastSeenAlarmTime) in b) {
      a.launch(
        EmptyCoroutineContext,
        block = sd3(r0_2("onStart", partner, lastSeenAlarmTime, null), null)
          as suspend CoroutineScope.() -> Unit
      )
    }
  }

  override fun onPause() {
    for ((partner, lastSeenAlarmTime) in b) {
      a.launch(
        EmptyCoroutineContext,
        block = sd3(o0_2("onPause", partner, lastSeenAlarmTime, null), null)
          as suspend CoroutineScope.() -> Unit
      )
    }
  }

  override fun dispatchOnCreate() {
    for ((partner, lastSeenAlarmTime) in b) {
      a.launch(
        EmptyCoroutineContext,
        block = sd3(m0_2("onCreate", partner, lastSeenAlarmTime, null), null)
          as suspend CoroutineScope.() -> Unit
      )
    }
  }

  /**
   * If scope a is already cancelled, these launches are cancelled before their bodies start, so no
   * callback receives the event.
   */
  override fun onDestroy() {
    for ((partner, lastSeenAlarmTime) in b) {
      a.launch(
        EmptyCoroutineContext,
        block = sd3(n0_2("onDestroy", partner, lastSeenAlarmTime, null), null)
          as suspend CoroutineScope.() -> Unit
      )
    }
  }
}
