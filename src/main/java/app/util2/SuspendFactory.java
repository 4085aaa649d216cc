package app.util2;

import ads_mobile_sdk.kj3;

import coroutines.Continuation2;

public interface SuspendFactory {
    /**
     * Produces a result from a kj3 and the continuation to resume.
     */
    Object create(kj3 value, Continuation2 continuation2);
}
