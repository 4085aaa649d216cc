// Stand-in for the Moloco SDK's ScheduledTask: a task the init scheduler runs later.
package com.moloco.sdk.internal.services.init;

public interface ScheduledTask {
    void run();
}
