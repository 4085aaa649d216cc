// Stand-in for the Moloco SDK's internal AndroidService: service interface the service locator hands out.
package com.moloco.sdk.internal.services;

public interface AndroidService {
}
