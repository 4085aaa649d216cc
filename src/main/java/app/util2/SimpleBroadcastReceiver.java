package app.util2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A receiver that ignores what it gets: registered only to read a sticky broadcast (such as
 * BATTERY_CHANGED) from registerReceiver's return value, then unregistered at once.
 */
public final class SimpleBroadcastReceiver extends BroadcastReceiver {
    public final int kind;

    public SimpleBroadcastReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
