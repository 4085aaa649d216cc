/*
 * Card that shows a battery time estimate and a charging details panel. The constructor inflates
 * the layout and keeps references to its text views. updateChargingState switches the tip text and
 * the panel between the charging and not-charging states.
 */
package ora.lib.battery.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;

public class BatteryEstimateView extends LinearLayout {
    private static final ThLogger logger = new ThLogger("BatteryEstimateView");
    public final TextView hourView;
    public final TextView minuteView;
    public final TextView detailsView;

    public final View chargeDetailsLayout;
    public final TextView chargingSpeedView;
    public final TextView powerSourceView;
    public final TextView chargingTypeView;
    public final TextView chargingFaultView;

    public BatteryEstimateView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating with this as root attaches the layout to this view, so the lookups below
        // search its children.
        final View view = LayoutInflater.from(context).inflate(R.layout.view_battery_estimate, this);
        hourView = view.findViewById(R.id.tv_time_hour);
        minuteView = view.findViewById(R.id.tv_time_minute);
        detailsView = view.findViewById(R.id.tv_details);

        chargeDetailsLayout = view.findViewById(R.id.ll_charge_details);
        chargingSpeedView = view.findViewById(R.id.tv_charging_speed);
        powerSourceView = view.findViewById(R.id.tv_power_source);
        chargingTypeView = view.findViewById(R.id.tv_charging_type);
        chargingFaultView = view.findViewById(R.id.tv_charging_fault);
    }

    /**
     * While charging, the details panel is shown and the power source label is set; otherwise the
     * panel is removed from layout with GONE and the last label stays in its text view. Visibility
     * is only changed when it differs from the current value.
     */
    public final void updateChargingState(String pluggedLabel, boolean isCharging) {
        String text;
        if (isCharging) {
            text = getResources().getString(R.string.keep_text_tip_charging);
            if (chargeDetailsLayout.getVisibility() != View.VISIBLE) {
                chargeDetailsLayout.setVisibility(View.VISIBLE);
            }
            powerSourceView.setText(pluggedLabel);
        } else {
            text = getResources().getString(R.string.text_tip_not_charging);
            if (chargeDetailsLayout.getVisibility() != View.GONE) {
                chargeDetailsLayout.setVisibility(View.GONE);
            }
        }
        detailsView.setText(text);
    }

}
