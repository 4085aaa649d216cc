// Stand-in for the Moloco SDK's InitApiImpl: the init request; the ad stand-ins send none, so it gives no response.
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public class InitApiImpl implements InitApi {
    @Override
    public Object invoke(String appKey, MediationInfo mediationInfo, MetricsRecorder recorder, ContinuationImpl continuation) {
        return null;
    }
}
