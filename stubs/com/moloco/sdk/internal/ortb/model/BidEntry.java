// Stand-in for the Moloco SDK's bid entry of an OpenRTB response: its details carry the bid's data (the stand-in SDK receives no bids).
package com.moloco.sdk.internal.ortb.model;

public class BidEntry {
    public final Details details;

    public BidEntry(Details details) {
        this.details = details;
    }

    /** The details of a bid: its data. */
    public static class Details {
        public final Object data;

        public Details(Object data) {
            this.data = data;
        }
    }
}
