// Stand-in for the Moloco SDK's loaded native ad data: the bid it came from, with the bid's payload text (the stand-in SDK loads no native ads).
package com.moloco.sdk.internal.publisher.nativead;

public class NativeAdData {
    public final Bid bid;

    public NativeAdData(Bid bid) {
        this.bid = bid;
    }

    /** The bid of a native ad. */
    public static class Bid {
        public final String payload;

        public Bid(String payload) {
            this.payload = payload;
        }
    }
}
