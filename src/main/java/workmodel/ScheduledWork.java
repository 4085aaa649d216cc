package workmodel;

import model.WorkSpec;

/** A piece of background work waiting for its start time. */
public class ScheduledWork extends WorkSpec {
    /** When the work may run, in milliseconds since boot-independent epoch time. */
    public long scheduleRequestedAt;

    public ScheduledWork(String id, String workerClassName) {
        super(id, workerClassName);
    }
}
