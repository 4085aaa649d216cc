package ad.waterfall;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class AdExecutorPool implements AdMarker {

    public static final int poolSize;

    public final ScheduledExecutorService executor;

    static {
        // For example, 8 cores give min(7, 4) = 4 threads, and 2 cores give max(2, 1) = 2.
        int cores = Runtime.getRuntime().availableProcessors();
        // min 2 threads always, if more cores - use them, but not more than 4
        poolSize = Math.max(2, Math.min(cores - 1, 4));
    }

    public AdExecutorPool() {
        // Each pool instance creates its own executor with poolSize threads.
        executor = Executors.newScheduledThreadPool(poolSize);
    }
}
