// Stand-in for the Moloco SDK's internal InternalServiceImpl: internal service.
package com.moloco.sdk.internal;

public class InternalServiceImpl implements InternalService {
}
