package concurrency

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/** Jobs for the scopes of the ad renderer: one child's failure does not cancel the others. */
object ScopeJobs {
    fun create(): CompletableJob = SupervisorJob()
}
