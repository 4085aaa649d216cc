// Stand-in for the Moloco SDK's internal InternalService: internal service.
package com.moloco.sdk.internal;

public interface InternalService {
}
