package time;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.ThLogger;

/** Receives the minute tick (registered at run time, as TIME_TICK is only sent to those). */
public final class TimeTickReceiver extends BroadcastReceiver {
    private static final ThLogger logger = new ThLogger("TimeTickReceiver");

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.TIME_TICK".equals(intent.getAction())) {
            logger.debug("time tick");
        }
    }
}
