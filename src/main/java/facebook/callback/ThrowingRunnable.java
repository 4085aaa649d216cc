/*
 * Runnable whose run always throws NullPointerException, as throw null does.
 */
package facebook.callback;

public final class ThrowingRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        throw null;
    }
}
