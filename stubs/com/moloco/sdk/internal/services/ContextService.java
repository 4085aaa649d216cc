// Stand-in for the Moloco SDK's internal ContextService: service interface the service locator hands out.
package com.moloco.sdk.internal.services;

public interface ContextService {
}
