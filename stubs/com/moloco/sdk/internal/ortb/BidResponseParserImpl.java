// Stand-in for the Moloco SDK's BidResponseParserImpl: parses bid responses with the shared Json instance.
package com.moloco.sdk.internal.ortb;

public class BidResponseParserImpl {
    public final d10.b_2 json;

    public BidResponseParserImpl(d10.b_2 json) {
        this.json = json;
    }
}
