/*
 * A checked exception that only carries the cause given to its constructor.
 */
package app.util2;

public final class WrappedException extends Exception {
    public WrappedException(Throwable th) {
        super(th);
    }
}
