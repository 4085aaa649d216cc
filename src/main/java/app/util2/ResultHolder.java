/*
 * Contract for supplying one result asynchronously as a ListenableFuture.
 */
package app.util2;

public interface ResultHolder {
    com.google.common.util.concurrent.ListenableFuture result();
}
