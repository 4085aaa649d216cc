// Stand-in for the Moloco SDK's internal TransportService: event transport.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

public interface TransportService {
}
