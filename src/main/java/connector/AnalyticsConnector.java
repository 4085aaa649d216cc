package connector;

import android.os.Bundle;

import crashanalytics.AnalyticsListener;
import handles.ListenerHandle;

/**
 * The analytics SDK's side of the crash reporter bridge: it logs events under an origin and lets
 * one listener per origin hear the events logged there.
 */
public interface AnalyticsConnector {
    /** Null when a listener is already registered for the origin. */
    ListenerHandle registerListener(String origin, AnalyticsListener listener);

    void logEvent(String origin, Bundle params);
}
