// Stand-in for the Moloco SDK's internal SimpleServiceImpl: plain service without dependencies.
package com.moloco.sdk.internal.services;

public class SimpleServiceImpl implements SimpleService {
}
