/*
 * Collects the results of finished algorithm tasks and calls onComplete once no tasks are pending
 * and the registry is not stopped.
 */
package ads.creative.detection

import ad.layout.AdTimedState

class TaskCompletionListener(
    private val manager: CreativeDetector.TaskRegistry
) : (CreativeDetector.AlgorithmTask, AdTimedState?) -> Unit {

    override fun invoke(task: CreativeDetector.AlgorithmTask, result: AdTimedState?) {
        with(manager) {
            result?.let(results::add)
            pendingTasks.remove(task)
            // onComplete runs on each call that leaves the pending set empty while not stopped.
            if (pendingTasks.isEmpty() && !stopped.get()) {
                onComplete(results)
            }
        }
    }
}
