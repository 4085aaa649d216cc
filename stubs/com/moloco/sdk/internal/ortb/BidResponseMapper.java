// Stand-in for the Moloco SDK's BidResponseMapper: turns a decoded OpenRTB response into the SDK's BidResponse.
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.ortb.model.BidResponse;

public final class BidResponseMapper {
    private BidResponseMapper() {
    }

    public static BidResponse map(Object ortbResponse) {
        return new BidResponse();
    }
}
