// Stand-in for the Moloco SDK's internal EncodedData: encoded app data snapshot.
package com.moloco.sdk.internal.services;

public class EncodedData {
}
