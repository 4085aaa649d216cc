package app.pool;

/**
 * Release flag for pooled objects. checkNotReleased throws IllegalStateException once a pool has
 * marked the object released.
 */
public abstract class PoolableBase {

    public static final class ReleaseState extends PoolableBase {

        /**
         * volatile, so a release on one thread is seen by checks on another.
         */
        public volatile boolean released;

        public final void checkNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
