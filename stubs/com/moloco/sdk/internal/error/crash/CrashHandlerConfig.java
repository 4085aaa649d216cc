// Stand-in for the Moloco SDK's internal CrashHandlerConfig: crash handler settings.
package com.moloco.sdk.internal.error.crash;

import com.moloco.sdk.acm.recorder.Recorder;
import com.moloco.sdk.internal.error.api.ErrorReportingApi;

import java.util.List;

public class CrashHandlerConfig {
    public final List<?> filters;
    public final ErrorReportingApi api;
    public final Recorder recorder;

    public CrashHandlerConfig(List<?> filters, ErrorReportingApi api, Recorder recorder) {
        this.filters = filters;
        this.api = api;
        this.recorder = recorder;
    }
}
