/*
 * Builds a developer screen of battery debug switches backed by SharedPreferences. refreshItemList
 * reads the files "battery_info" and "battery" and turns them into list rows.
 * mToggleButtonClickListener writes each switch change back to those same keys. Flipping the
 * debugging switch rebuilds the list, which adds or removes the charging switch and the
 * battery-percent row. Clicks on the percent row go to mItemClickListener, and
 * PercentPickerDialogFragment offers a 0–100 number picker whose save button is handled by
 * PercentSaveClickListener.
 */
package ora.lib.battery.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import antivirus.security.clean.master.battery.ora.R;

import app.battery.BatteryMonitor;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import app.core.ThLogger;

import app.battery.gradient.BatteryDialogAdapter;

import java.util.ArrayList;

import listeners.DeveloperBackClickListener;
import listener.PercentSaveClickListener;

import listitem.CleanDbItem;
import listitem.DeveloperItemAdapter;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

public class BatteryDeveloperActivity extends AppBaseActivity<AppView> {

    /**
     * Assigned in onCreate before the first refreshItemList call, which reads it whenever the
     * debugging rows are shown.
     */
    public BatteryMonitor mBatteryManager;

    /**
     * One listener is shared by every switch row and branches on position, matching the ids 0, 1
     * and 2 that refreshItemList gives the rows.
     */
    public final ThinkToggleItem.ToggleButtonClickListener mToggleButtonClickListener = new ThinkToggleItem.ToggleButtonClickListener() {
        @Override
        public boolean shouldToggle(int position, boolean isOn) {
            // Every toggle request is accepted, so the switch always changes state.
            return true;
        }

        @Override
        public void onToggleChanged(int position, boolean isOn) {
            // Row 0 stores the new isOn value directly under log_monitor_info.
            if (position == 0) {
                SharedPreferences sharedPref = BatteryDeveloperActivity.this.getSharedPreferences("battery_info", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref == null ? null : sharedPref.edit();
                if (editor != null) {
                    editor.putBoolean("log_monitor_info", isOn);
                    editor.apply();
                }
            } else if (position == 1) {
                SharedPreferences sharedPref = BatteryDeveloperActivity.this.getSharedPreferences("battery", Context.MODE_PRIVATE);
                // Rows 1 and 2 ignore isOn and write the inverse of the stored flag instead,
                // reading a missing file or key as false, so the first tap stores true.
                boolean enableDebugging = !(sharedPref != null && sharedPref.getBoolean("is_debugging_battery", false));

                sharedPref = BatteryDeveloperActivity.this.getSharedPreferences("battery", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref == null ? null : sharedPref.edit();
                if (editor != null) {
                    editor.putBoolean("is_debugging_battery", enableDebugging);
                    editor.apply();
                }

                // Rebuilding the list makes the debug-only rows appear when debugging turns on and
                // disappear when it turns off.
                refreshItemList();
            } else if (position == 2) {
                SharedPreferences sharedPref = BatteryDeveloperActivity.this.getSharedPreferences("battery", Context.MODE_PRIVATE);
                boolean isCharging = !(sharedPref != null && sharedPref.getBoolean("debug_battery_is_charging", false));

                sharedPref = BatteryDeveloperActivity.this.getSharedPreferences("battery", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref == null ? null : sharedPref.edit();
                if (editor != null) {
                    editor.putBoolean("debug_battery_is_charging", isCharging);
                    editor.apply();
                }
            }
        }
    };

    /**
     * Click handler for the Battery Percent row; no other row registers it.
     */
    public final BatteryDialogAdapter mItemClickListener = new BatteryDialogAdapter(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple_developer);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle("Battery");
        configure.setOnBackClickListener(new DeveloperBackClickListener(this, 0));
        configure.apply();

        // Must be set before refreshItemList runs, because that method calls isCharging on it when
        // debugging is enabled.
        mBatteryManager = BatteryMonitor.getInstance(this);
        refreshItemList();
    }

    public final void refreshItemList() {
        ArrayList toggleItems = new ArrayList<>();
        SharedPreferences batteryInfoPref = getSharedPreferences("battery_info", Context.MODE_PRIVATE);
        // Each switch starts from its stored flag and is off when the key is absent.
        ThinkToggleItem logMonitorInfoToggle = new ThinkToggleItem(BatteryDeveloperActivity.this, 0, "Log Monitor Info", batteryInfoPref != null && batteryInfoPref.getBoolean("log_monitor_info", false));
        logMonitorInfoToggle.setToggleButtonClickListener(mToggleButtonClickListener);
        toggleItems.add(logMonitorInfoToggle);

        SharedPreferences debuggingPref = getSharedPreferences("battery", Context.MODE_PRIVATE);
        ThinkToggleItem enableDebuggingToggle = new ThinkToggleItem(BatteryDeveloperActivity.this, 1, "Enable Debugging", debuggingPref != null && debuggingPref.getBoolean("is_debugging_battery", false));
        enableDebuggingToggle.setToggleButtonClickListener(mToggleButtonClickListener);
        toggleItems.add(enableDebuggingToggle);

        SharedPreferences batteryPref = getSharedPreferences("battery", Context.MODE_PRIVATE);
        boolean isDebugging = batteryPref != null && batteryPref.getBoolean("is_debugging_battery", false);
        // Rows 2 and 3 exist only while is_debugging_battery is true.
        if (isDebugging) {
            // Unlike the other switches, this one takes its initial state from the battery
            // monitor, not from debug_battery_is_charging.
            ThinkToggleItem isChargingToggle = new ThinkToggleItem(BatteryDeveloperActivity.this, 2, "Is Charging", mBatteryManager.isCharging());
            isChargingToggle.setToggleButtonClickListener(mToggleButtonClickListener);
            toggleItems.add(isChargingToggle);

            CleanDbItem batteryPercentValueItem = new CleanDbItem(BatteryDeveloperActivity.this, 3, "Battery Percent");
            SharedPreferences percentPref = getSharedPreferences("battery", Context.MODE_PRIVATE);
            // Shows the stored debug percent as text and falls back to 20 when nothing is stored.
            batteryPercentValueItem.setValue((percentPref != null ? percentPref.getInt("debug_battery_percent", 20) : 20) + "");
            batteryPercentValueItem.setThinkItemClickListener(mItemClickListener);
            toggleItems.add(batteryPercentValueItem);
        }

        // Each call installs a new adapter, so the list always reflects the current preferences.
        DeveloperItemAdapter adapter = new DeveloperItemAdapter(toggleItems);
        ThinkList thinkList = findViewById(R.id.tl_main);
        thinkList.setAdapter(adapter);
    }

    /**
     * Picker dialog for the debug battery percent, hosted by BatteryDeveloperActivity.
     */
    public static class PercentPickerDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<BatteryDeveloperActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // Without a host activity or arguments there is no value to show, so a fallback dialog
            // is returned instead.
            if (getActivity() == null || getArguments() == null) {
                return createFallbackDialog();
            }

            FrameLayout layout = new FrameLayout(getActivity());
            final NumberPicker picker = new NumberPicker(getActivity());
            picker.setMaxValue(100);
            picker.setMinValue(0);
            // Values stop at 0 and 100 instead of wrapping around.
            picker.setWrapSelectorWheel(false);
            // The current percent is expected under the argument key currentNumber; Bundle.getInt
            // yields 0 when the key is missing.
            picker.setValue(getArguments().getInt("currentNumber"));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            picker.setLayoutParams(params);
            layout.addView(picker);

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.customView = layout;
            builder.title = "Set Battery Percent";
            builder.setNegativeButton(R.string.cancel, null);
            // The save listener receives the picker itself so it can read the chosen value when
            // the button is pressed.
            builder.setPositiveButton(R.string.save, new PercentSaveClickListener(this, picker), true);
            return builder.create();
        }
    }

    public static final ThLogger LOG = new ThLogger("BatteryDeveloperActivity");
}
