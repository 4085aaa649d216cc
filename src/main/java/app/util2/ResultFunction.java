/*
 * AsyncFunction that casts each input to ResultInput and returns the future that s43.a builds from
 * it; any other input type throws ClassCastException.
 */
package app.util2;

import ads_mobile_sdk.s43;

public final class ResultFunction implements com.google.common.util.concurrent.AsyncFunction {
    @Override // com.google.common.util.concurrent.AsyncFunction
    public final com.google.common.util.concurrent.ListenableFuture apply(Object input) {
        return s43.a((ResultInput) input);
    }
}
