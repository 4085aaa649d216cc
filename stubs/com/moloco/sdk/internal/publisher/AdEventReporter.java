// Stand-in for the Moloco SDK's AdEventReporter: reports ad load failures (to nobody).
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.internal.AdLoadError;
import com.moloco.sdk.internal.ortb.model.BidResponse;

public class AdEventReporter {
    public void report(AdLoadError error, BidResponse bidResponse) {
    }
}
