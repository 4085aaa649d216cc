// Stand-in for the Moloco SDK's BidResponse: the parsed OpenRTB bid response.
package com.moloco.sdk.internal.ortb.model;

public class BidResponse {
}
