// Stand-in for the Moloco SDK's Outcome: a result that is either a success value or a failure.
package com.moloco.sdk.internal;

public abstract class Outcome<S, F> {
    private Outcome() {
    }

    public static final class Success<S, F> extends Outcome<S, F> {
        public final S value;

        public Success(S value) {
            this.value = value;
        }
    }

    public static final class Failure<S, F> extends Outcome<S, F> {
        public final F value;

        public Failure(F value) {
            this.value = value;
        }
    }
}
