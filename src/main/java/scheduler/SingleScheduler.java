package scheduler;

import java.util.concurrent.Executors;

/** The "single" scheduler: a pool of daemon threads (1). */
public final class SingleScheduler extends ExecutorScheduler {
    public SingleScheduler() {
        super(Executors.newScheduledThreadPool(1, daemon("rx-single-")));
    }
}
