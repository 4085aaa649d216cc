/*
 * Contract for producing key results asynchronously as ListenableFutures, with overloads that take
 * parameters and one or two byte arrays.
 */
package app.util2;

import ads_mobile_sdk.ci2;

public interface KeyFutureProvider {
    com.google.common.util.concurrent.ListenableFuture keyFuture();

    com.google.common.util.concurrent.ListenableFuture keyFuture(ci2 params, byte[] data);

    com.google.common.util.concurrent.ListenableFuture keyFuture(ci2 params, byte[] data, byte[] extra);

    com.google.common.util.concurrent.ListenableFuture keyFutureDefault();
}
