package scheduler;

import java.util.concurrent.Executors;

/** The "computation" scheduler: a pool of daemon threads (Math.max(2, Runtime.getRuntime().availableProcessors())). */
public final class ComputationScheduler extends ExecutorScheduler {
    public ComputationScheduler() {
        super(Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()), daemon("rx-computation-")));
    }
}
