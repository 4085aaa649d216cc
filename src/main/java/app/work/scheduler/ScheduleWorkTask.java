/*
 * Starts constraint tracking for a work spec known to a dispatcher's work manager. Under the
 * processor lock it looks up the spec's runner. Then, outside that lock and only if the spec has
 * constraints, it records the spec under the dispatcher lock and hands the whole tracked set to
 * the tracker.
 */
package app.work.scheduler;

import app.work.model.WorkIdentifiers;
import app.work.model.WorkSpecRecord;

import app.work.runtime.WorkProcessor;
import app.work.runtime.WorkRunner;

public final class ScheduleWorkTask implements Runnable {
    public final ForegroundWorkDispatcher owner;
    public final String workSpecId;

    public ScheduleWorkTask(ForegroundWorkDispatcher owner, String workSpecId) {
        this.owner = owner;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        ForegroundWorkDispatcher dispatcher = this.owner;
        WorkProcessor processor = dispatcher.workManager.processor;
        String workSpecId = this.workSpecId;
        Object lock = processor.lock;
        WorkSpecRecord workSpec;
        synchronized (lock) {
            // A runner in the foreground map is used ahead of one in the enqueued map for the same
            // id.
            WorkRunner runner = (WorkRunner) processor.foregroundWorkMap.get(workSpecId);
            if (runner == null) {
                runner = (WorkRunner) processor.enqueuedWorkMap.get(workSpecId);
            }
            workSpec = runner != null ? runner.workSpec : null;
        }
        // Unknown ids and specs without constraints return without touching dispatcher state.
        if (workSpec == null || !workSpec.hasConstraints()) {
            return;
        }
        synchronized (dispatcher.lock) {
            dispatcher.trackedSpecsById.put(WorkIdentifiers.toWorkId(workSpec), workSpec);
            dispatcher.trackedSpecs.add(workSpec);
            ForegroundWorkDispatcher current = dispatcher;
            // The tracker receives the full tracked set, not just the new spec.
            current.tracker.track(current.trackedSpecs);
        }
    }
}
