// Stand-in for the Moloco SDK's internal EventLoggerImpl: app lifecycle event logger.
package com.moloco.sdk.internal.services;

import androidx.lifecycle.Lifecycle;

public class EventLoggerImpl implements NetworkService {
    public final Lifecycle lifecycle;
    public final Object sessionTracker;

    public EventLoggerImpl(Lifecycle lifecycle, Object sessionTracker) {
        this.lifecycle = lifecycle;
        this.sessionTracker = sessionTracker;
    }
}
