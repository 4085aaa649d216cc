package utils;

import android.os.SystemClock;
import android.view.View;

/** Passes clicks on, but drops a click that comes within 500 ms of the last one passed. */
public final class SafeClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 500L;
    public final View.OnClickListener listener;
    private long lastClickTime;

    public SafeClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        listener.onClick(view);
    }
}
