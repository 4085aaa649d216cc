// Stand-in for the Moloco SDK's internal DataInfo: device data snapshot.
package com.moloco.sdk.internal.services;

public class DataInfo {
}
