/*
 * Concrete ei1 that passes its scheduler, storage, policy, coroutine scope and monitor to the
 * superclass unchanged and in that order, adding no behaviour of its own.
 */
package app.util2;

import ads_mobile_sdk.ei1;
import ads_mobile_sdk.gd3;
import ads_mobile_sdk.hq0;
import ads_mobile_sdk.kv0;
import ads_mobile_sdk.wt2;

import kotlinx.coroutines.CoroutineScope;

public final class TaskRunner extends ei1 {
    public TaskRunner(wt2 taskScheduler, gd3 taskStorage, kv0 taskPolicy, CoroutineScope coroutineScope, hq0 taskMonitor) {
        super(taskScheduler, taskStorage, taskPolicy, coroutineScope, taskMonitor);
    }
}
