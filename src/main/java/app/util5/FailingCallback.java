package app.util5;

/**
 * Any failure reported through this callback throws instead of being recorded.
 */
public final class FailingCallback<V> extends BaseCallback<V> {
    // Always fails with a NullPointerException.
    @Override
    public final boolean setFailure(Throwable th) {
        throw null;
    }
}
