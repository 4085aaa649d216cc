// Stand-in for the Moloco SDK's InitRequestData: what the SDK sends with its init request.
package com.moloco.sdk.internal.services;

public class InitRequestData {
}
