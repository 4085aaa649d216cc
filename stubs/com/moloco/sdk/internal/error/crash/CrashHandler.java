// Stand-in for the Moloco SDK's internal CrashHandler: crash handler (installs nothing).
package com.moloco.sdk.internal.error.crash;

public class CrashHandler {
    public final CrashHandlerConfig config;

    public CrashHandler(CrashHandlerConfig config) {
        this.config = config;
    }
}
