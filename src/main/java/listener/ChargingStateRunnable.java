package listener;

import android.view.View;

import ora.lib.battery.ui.activity.BatteryInfoMainActivity;

/**
 * Posted by the battery info screen after it scrolls to the top: shows the charging icon and the
 * charging details for the given power source label.
 */
public final class ChargingStateRunnable implements Runnable {
    public final int kind;
    public final BatteryInfoMainActivity activity;
    public final String text;

    public ChargingStateRunnable(int kind, BatteryInfoMainActivity activity, String text) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.chargingIcon.setVisibility(View.VISIBLE);
        activity.estimateView.updateChargingState(text, true);
    }
}
