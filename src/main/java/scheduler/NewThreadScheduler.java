package scheduler;

import java.util.concurrent.Executors;

/** The "new-thread" scheduler: a pool of daemon threads (2). */
public final class NewThreadScheduler extends ExecutorScheduler {
    public NewThreadScheduler() {
        super(Executors.newScheduledThreadPool(2, daemon("rx-new-thread-")));
    }
}
