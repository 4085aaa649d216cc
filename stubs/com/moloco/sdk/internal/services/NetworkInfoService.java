// Stand-in for the Moloco SDK's internal NetworkInfoService: network info over the context and a metrics recorder.
package com.moloco.sdk.internal.services;

import android.content.Context;

import com.moloco.sdk.acm.recorder.Recorder;

public class NetworkInfoService {
    public final Context context;
    public final Recorder recorder;

    public NetworkInfoService(Context context, Recorder recorder) {
        this.context = context;
        this.recorder = recorder;
    }
}
