// Stand-in for the Moloco SDK's bid payload wrapper: holds the bid response text (the stand-in SDK receives no bids).
package com.moloco.sdk.internal.publisher;

public final class StringPayload {
    public final String payload;

    public StringPayload(String payload) {
        this.payload = payload;
    }
}
