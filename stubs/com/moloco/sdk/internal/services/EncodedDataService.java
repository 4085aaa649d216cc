// Stand-in for the Moloco SDK's internal EncodedDataService: gives the encoded app data snapshot.
package com.moloco.sdk.internal.services;

public interface EncodedDataService {
    EncodedData invoke();
}
