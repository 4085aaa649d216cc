/*
 * Implementations report a failure as a Throwable through their single getFailure method.
 */
package app.util2;

public interface FailureProvider {
    Throwable getFailure();
}
