/*
 * Runs one viewability pass for a ViewableAdState after an optional delay. A pass runs every
 * configured check against the tracked object, and any check returning false stops tracking.
 * Otherwise the tracked counter grows, and a new ViewabilityCheckJob is launched on the state's
 * scope for the next pass. Once the counter reaches trackAfter, onTracked is reported, along with
 * onViewable when the descriptor marks the ad viewable.
 */
package ads.viewability

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.TrackingError

class ViewabilityCheckJob(
    private val intervalMs: Long,
    private val adState: ViewableAdState,
) {
    suspend fun run() {
        // An interval of zero or less runs the pass immediately.
        if (intervalMs > 0L) {
            delay(intervalMs)
        }

        with(adState) {
            try {
                val trackable = trackableRef?.get()

                // the tracked view was garbage collected, so there is nothing left to check
                if (trackable == null) {
                    scope.coroutineContext.cancelChildren()
                    return@with
                }

                // a check that throws is not treated as failed
                val shouldStopTracking = config.checkList.asIterable().any {
                    try {
                        !it.run(trackable)
                    } catch (exception: Throwable) {
                        false
                    }
                }

                if (shouldStopTracking) {
                    stopTracking()
                    return@with
                }

                val tracked = trackedCounter.incrementAndGet()
                // With trackAfter 3, passes one and two schedule another pass, and pass three
                // reports.
                if (tracked >= config.trackStrategy.trackAfter) {
                    val descriptor = config.descriptor
                    val tracker = adStateListener.tracker
                    val activeCheckers = tracker.activeCheckers
                    // Removing this checker first means a stale pass reaching here again reports
                    // nothing.
                    if (activeCheckers.contains(this)) {
                        activeCheckers.remove(this)
                        val owner = tracker.callback.owner
                        val listener = owner.listener
                        listener.onTracked(descriptor)
                        if (descriptor.marksViewable) {
                            // onViewable fires once per owner, even when several checkers mark it
                            // viewable.
                            if (owner.viewableReported.compareAndSet(false, true)) {
                                listener.onViewable()
                            }
                            owner.setViewable(true)
                        }
                    }
                } else if (config.trackStrategy.intervalMs > 0) {
                    // drop any pending check before scheduling the next one
                    scope.coroutineContext.cancelChildren()
                    scope.launch(Dispatchers.Main.immediate) {
                        ViewabilityCheckJob(config.trackStrategy.intervalMs, this@with).run()
                    }
                } else {
                    // Without a positive interval the counter can never advance, so the error is
                    // buffered. It is reported only while this checker is still active.
                    val exception = TrackingError("Can't schedule check - intervalMs must be greater than 0")
                    errorBuffer.add(exception)
                    val tracker = adStateListener.tracker
                    if (tracker.activeCheckers.contains(this)) {
                        tracker.callback.owner.listener.onTrackError(config.descriptor, exception)
                    }
                }
            } catch (exception: Throwable) {
                // Any unexpected failure during a pass ends tracking.
                stopTracking()
            }
        }
    }
}
