/*
 * Builds a new NetworkInfoService on each invoke from the Android context and the recorder held by
 * RecorderRegistry, fetching both fresh each time.
 */
package com.moloco.sdk.service_locator;

import android.content.Context;

import com.moloco.sdk.acm.recorder.Recorder;
import com.moloco.sdk.acm.recorder.RecorderRegistry;
import com.moloco.sdk.internal.android_context.AndroidContextProvider;
import com.moloco.sdk.internal.services.NetworkInfoService;

public final class NetworkServiceFactory implements kotlin.jvm.functions.Function0 {
    @Override
    public Object invoke() {
        NetworkInfoService networkInfoService;
        Context context = AndroidContextProvider.getContext(null);
        // The recorder passed in is whichever one the registry holds at that moment.
        final RecorderRegistry.Companion companion = RecorderRegistry.Companion;
        Recorder recorder = companion.getRecorder();
        networkInfoService = new NetworkInfoService(context, recorder);
        return networkInfoService;
    }
}
