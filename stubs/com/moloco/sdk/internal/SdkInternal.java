// Stand-in for the Moloco SDK's internal SdkInternal: the started SDK instance.
package com.moloco.sdk.internal;

public class SdkInternal {
}
