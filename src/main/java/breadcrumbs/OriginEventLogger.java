package breadcrumbs;

import android.os.Bundle;

import connector.AnalyticsConnector;

/** Logs events to analytics under the crash reporter's own origin "clx". */
public final class OriginEventLogger implements EventReceiver {
    public final AnalyticsConnector connector;

    public OriginEventLogger(AnalyticsConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onEvent(Bundle bundle) {
        connector.logEvent("clx", bundle);
    }
}
