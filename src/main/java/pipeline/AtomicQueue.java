package pipeline;

import cz.Queue;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base class that is an atomic integer and a queue whose offer is not supported.
 *
 * @param <T> the held type
 */
public abstract class AtomicQueue<T> extends AtomicInteger implements Queue<T> {

    private static final long serialVersionUID = -6671519529404341862L;

    @Override
    public final boolean offer(T value) {
        // Always throws; being final, no subclass can make offer accept values.
        throw new UnsupportedOperationException("Should not be called!");
    }
}
