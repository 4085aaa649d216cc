// Stand-in for the Moloco SDK's BidParseError: why a bid response could not be read.
package com.moloco.sdk.internal.ortb;

public abstract class BidParseError {
    private BidParseError() {
    }

    /** The response is not valid JSON of the expected shape. */
    public static final class InvalidFormat extends BidParseError {
        public final String detail;

        public InvalidFormat(String detail) {
            this.detail = detail;
        }
    }

    /** Any other failure. */
    public static final class Unexpected extends BidParseError {
        public final Exception exception;

        public Unexpected(Exception exception) {
            this.exception = exception;
        }
    }
}
