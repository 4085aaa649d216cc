package scheduler;

import java.util.concurrent.Executors;

/** The "io" scheduler: a pool of daemon threads (4). */
public final class IoScheduler extends ExecutorScheduler {
    public IoScheduler() {
        super(Executors.newScheduledThreadPool(4, daemon("rx-io-")));
    }
}
