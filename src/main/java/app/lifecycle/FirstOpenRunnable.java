package app.lifecycle;

import java.util.HashMap;

/**
 * Sends the one-time "th_first_open" event (posted 2 seconds after the trackers are set up) and
 * records in "has_send_first_open_event" that it was sent, so it goes out once per install.
 */
public final class FirstOpenRunnable implements Runnable {
    public final Analytics analytics;

    public FirstOpenRunnable(Analytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void run() {
        Analytics.FirstOpenState state = analytics.firstOpenState;
        if (analytics.application == null
                || state.prefs.getBoolean(analytics.application, "has_send_first_open_event", false)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("time", System.currentTimeMillis());
        analytics.sendEvent("th_first_open", params);
        state.prefs.putBoolean(analytics.application, "has_send_first_open_event", true);
    }
}
