package app.util5;

/**
 * Receives the outcome of an operation once: a value through {@link #set} or a failure through
 * {@link #setFailure}. Later outcomes are ignored; both return whether this one was taken.
 */
public abstract class BaseCallback<V> {
    private boolean done;
    private V value;
    private Throwable failure;

    public synchronized boolean set(V value) {
        if (done) {
            return false;
        }
        this.value = value;
        done = true;
        return true;
    }

    public synchronized boolean setFailure(Throwable throwable) {
        if (done) {
            return false;
        }
        this.failure = throwable;
        done = true;
        return true;
    }

    public synchronized boolean isDone() {
        return done;
    }
}
