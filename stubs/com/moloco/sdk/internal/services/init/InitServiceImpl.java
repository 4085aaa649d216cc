// Stand-in for the Moloco SDK's InitServiceImpl: the SDK start-up; the ad stand-ins need no init request, so nothing is fetched.
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.recorder.EventRecorder;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public class InitServiceImpl {
    public Object fetchInitResponse(String appKey, MediationInfo mediationInfo, EventRecorder recorder, ContinuationImpl continuation) {
        return null;
    }

    public Object performInit(String appKey, MediationInfo mediationInfo, ContinuationImpl continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
