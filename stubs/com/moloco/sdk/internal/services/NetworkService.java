// Stand-in for the Moloco SDK's internal NetworkService: network state service.
package com.moloco.sdk.internal.services;

public interface NetworkService {
}
