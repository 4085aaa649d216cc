/*
 * With tag 0, assembles a CrashHandler from one DefaultCrashFilter, an ErrorReportingApi over the
 * simple service and persistent transport, and the registry's recorder. Any other tag returns a
 * fixed message string instead of a handler.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.acm.recorder.Recorder;
import com.moloco.sdk.acm.recorder.RecorderRegistry;
import com.moloco.sdk.internal.error.api.ErrorReportingApi;
import com.moloco.sdk.internal.error.crash.CrashHandler;
import com.moloco.sdk.internal.error.crash.CrashHandlerConfig;
import com.moloco.sdk.internal.error.crash.filters.DefaultCrashFilter;
import com.moloco.sdk.internal.services.SimpleService;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportHolder;

import java.util.List;

public final class CrashReporterFactory implements kotlin.jvm.functions.Function0 {
    public final int tag;
    public CrashReporterFactory(int clickTime) {
        this.tag = clickTime;
    }
    @Override
    public Object invoke() {
        switch (this.tag) {
            case 0:
                // The filter list holds exactly one DefaultCrashFilter.
                List filters = kotlin.collections.CollectionsKt.listOf(new DefaultCrashFilter());
                SimpleService simpleService = CoreServices.getSimpleService();
                // Reading this lazy may trigger the persistent transport's initialization before
                // the reporter is built.
                PersistentTransport store = (PersistentTransport) PersistentTransportHolder.transport.getValue();
                ErrorReportingApi apiReporter = new ErrorReportingApi(simpleService, store);
                // The recorder is whatever the registry holds at the moment this factory runs.
                Recorder recorder = RecorderRegistry.Companion.getRecorder();
                CrashHandlerConfig crashConfig = new CrashHandlerConfig(filters, apiReporter, recorder);
                // Each invoke makes a new handler; CrashHolder.crashReporter keeps a single one.
                return new CrashHandler(crashConfig);
            default:
                return "mraid.resize is not supported";
        }
    }
}
