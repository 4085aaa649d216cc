// Stand-in for the Moloco SDK's internal DataService: gives the device data snapshot.
package com.moloco.sdk.internal.services;

public interface DataService {
    DataInfo invoke();
}
