/*
 * Displays battery details on a screen bound to BatteryInfoMainPresenter by annotation, with data
 * arriving through its BatteryInfoMainView callbacks. Health, technology, voltage and capacity go
 * into fixed slots of the info grid. Each charging sample updates the charging-speed text and the
 * current and temperature charts. onCreate must look up every view before those callbacks arrive,
 * because each callback writes straight into the fields that onCreate sets. Entering registers the
 * I_BatteryInfo interstitial scene, and finish routes closing through that interstitial.
 */
package ora.lib.battery.ui.activity;

import adtype.AdType;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import app.battery.BatteryMonitor;

import com.welvelix.common.ui.view.TitleBar;

import contract.BatteryInfoMainView;

import app.core.CrashReporter;
import app.core.ThLogger;

import app.battery.gradient.ErrorCodeContinuation;

import java.util.Locale;

import listener.ChargingStateRunnable;
import listener.InfoBackClickListener;
import listener.RecentAppsClickListener;

import app.battery.model.BatterySample;

import ora.lib.battery.ui.presenter.BatteryInfoMainPresenter;
import ora.lib.battery.ui.view.BatteryChartCompositeView;
import ora.lib.battery.ui.view.BatteryEstimateView;
import ora.lib.battery.ui.view.BatteryInfoGridView;
import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.main.ui.view.FullSizeScrollView;

import mvp.RequiresPresenter;

import cleaner.CleanRecorder;

import app.util.BatteryInfo;
import app.util.InterstitialUtils;

@RequiresPresenter(BatteryInfoMainPresenter.class)
public class BatteryInfoMainActivity extends AppBaseActivity<Object> implements BatteryInfoMainView, AdActivityCallbacks {
    /**
     * Capacity is read once in onCreate, and updateBatteryLevel scales it by the level; until
     * onCreate sets it, the value stays 0.
     */
    public int batteryCapacity = 0;
    public BatteryEstimateView estimateView;
    public View chargingLayout;
    public ImageView chargingIcon;
    public TextView chargingText;
    public BatteryInfoGridView infoGridView;

    /**
     * Main-thread handler that posts the delayed charging-state update used by navigateToSection.
     */
    public Handler handler;
    public FullSizeScrollView scrollView;

    public static final int DEFAULT_INDEX;
    public BatteryChartCompositeView currentChart;
    public BatteryChartCompositeView temperatureChart;

    static {
        DEFAULT_INDEX = 0;
        String logTag = ThLogger.androidTag;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_usage_main);
        handler = new Handler(Looper.getMainLooper());
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_BatteryInfo");

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle(getResources().getString(R.string.title_battery_info));
        configure.setOnBackClickListener(new InfoBackClickListener(this, 0));
        configure.apply();
        batteryCapacity = BatteryInfo.getBatteryStatus(this).capacity;
        scrollView = findViewById(R.id.v_scroll);
        chargingLayout = findViewById(R.id.fl_charging);
        chargingIcon = findViewById(R.id.iv_charging_icon);
        chargingText = findViewById(R.id.tv_charging);
        estimateView = findViewById(R.id.v_battery_estimate);
        infoGridView = findViewById(R.id.v_battery_infos);
        currentChart = findViewById(R.id.v_chart_composite_1);
        currentChart.setSubject(getResources().getString(R.string.electric_current));
        currentChart.setLeftTitle(getResources().getString(R.string.real_time_current));
        currentChart.setRightTitle(getResources().getString(R.string.average_current));
        currentChart.setLeftUnit("mA");
        currentChart.setRightUnit("mA");
        currentChart.setLineChartContent(0);
        temperatureChart = findViewById(R.id.v_chart_composite_2);
        temperatureChart.setSubject(getResources().getString(R.string.battery_temperature));
        temperatureChart.setLeftTitle(getResources().getString(R.string.real_time_temperature));
        temperatureChart.setRightTitle(getResources().getString(R.string.average_temperature));
        String sign = "℃";
        // Unit code 1 selects Celsius and any other value Fahrenheit; updateChargingStatus passes
        // the same code to BatteryMonitor.convertTemperature, so labels and values agree.
        if (CleanRecorder.getTemperatureUnit(this) != 1){
            sign = "℉";
        }
        temperatureChart.setLeftUnit(sign);
        temperatureChart.setRightUnit(sign);
        temperatureChart.setLineChartContent(1);
        findViewById(R.id.btn_recent_apps).setOnClickListener(new RecentAppsClickListener(this));

        // Only a fresh entry is timestamped; when the activity is restored from saved state, the
        // earlier time is kept.
        if (null == savedInstanceState){
            long currentTime = System.currentTimeMillis();
            SharedPreferences sharedPreferences = getSharedPreferences("battery_info", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            // A missing editor only skips the timestamp, since nothing else follows in onCreate.
            if (editor == null) {
                return;
            }
            editor.putLong("last_entered_battery_info_time", currentTime);
            editor.apply();
        }
    }

    @Override
    public final void navigateToSection(String text, boolean scrollToTop) {
        // With scrollToTop, ChargingStateRunnable applies the text 500 ms after the smooth scroll
        // starts; otherwise the charging icon is hidden at once and the estimate view is updated
        // with the flag false.
        if (scrollToTop) {
            scrollView.smoothScrollTo(0, 0);
            handler.postDelayed(new ChargingStateRunnable(0, this, text), 500);
            return;
        }

        chargingIcon.setVisibility(View.GONE);
        estimateView.updateChargingState(text, false);
    }

    @Override
    public final void setHealthState(int health) {
        String healthText;
        // Maps the BatteryManager health constants to labels for grid slot 0; any other value is
        // reported to CrashReporter and shown as UNDEFINED.
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                healthText = "UNKNOWN";
                break;
            case BatteryManager.BATTERY_HEALTH_GOOD:
                healthText = "GOOD";
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                healthText = "OVERHEAT";
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                healthText = "DEAD";
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                healthText = "OVER VOLTAGE";
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                healthText = "FAILURE";
                break;
            case BatteryManager.BATTERY_HEALTH_COLD:
                healthText = "COLD";
                break;
            default:
                CrashReporter.getInstance().recordException(new IllegalArgumentException("Unknown battery health state: " + health));
                healthText = "UNDEFINED";
                break;
        }
        infoGridView.setInfoValue(0, healthText);
    }

    @Override
    public final void setTechnology(String technology) {
        // Grid slots are fixed by index: 0 holds health, 1 level and capacity, 2 technology and 3
        // voltage.
        infoGridView.setInfoValue(2, technology);
    }

    @Override
    public final void setVoltage(int voltage) {
        String voltageText = ErrorCodeContinuation.concatIntString(voltage, " mV");
        infoGridView.setInfoValue(3, voltageText);
    }

    @Override
    public final void updateBatteryLevel(float level) {
        // The level is truncated, not rounded, so 57.8 shows as 57%.
        chargingText.setText((int) level + "%");
        // The cast applies before the multiply, so this is integer math; level 57.8 with capacity
        // 4000 gives 57 * 4000 / 100 = 2280.
        int remaining = (int) level * batteryCapacity / 100;
        String remainingText = String.valueOf(remaining);
        String capacityText = remaining + " / " + batteryCapacity + " mAh";
        SpannableString spannable = new SpannableString(capacityText);
        // Text after the remaining value and its following space is drawn at 15sp, converted to
        // pixels with rounding; for "2280 / 4000 mAh" the span starts at index 5 and covers "/
        // 4000 mAh", leaving 2280 at the view's default size.
        spannable.setSpan(new AbsoluteSizeSpan((int) (15.0f * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f)), remainingText.length() + 1, capacityText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Slot 1 is written directly through the InfoHolder tag of its view so the styled text
        // survives; if that slot has no view, the update is dropped.
        View itemView = (View) infoGridView.itemViews.get(1);
        if (null == itemView) {
            return;
        }
        BatteryInfoGridView.InfoHolder holder = (BatteryInfoGridView.InfoHolder) itemView.getTag();
        holder.valueView.setText(spannable);
    }

    @Override
    public final void updateChargingStatus(BatterySample batterySample) {
        BatteryEstimateView estimateView = this.estimateView;
        int voltage = batterySample.voltage;
        float current = batterySample.current;
        // A negative voltage throws before any view changes, so the previous values stay on
        // screen.
        if (voltage < 0) {
            throw new IllegalArgumentException("voltage smaller than 0");
        }
        // mV * mA / 1,000,000 gives watts
        float watt = voltage * current / 1E06F;
        // This text uses the default locale, while the chart values below use Locale.US.
        estimateView.chargingSpeedView.setText(String.format("%.2f Watt", watt));
        if (watt >= 10.0F) {
            estimateView.chargingTypeView.setText(estimateView.getResources().getString(R.string.quick_charge));
        } else {
            estimateView.chargingTypeView.setText(estimateView.getResources().getString(R.string.normal_charge));
        }
        // The fault field is set to the "no" string on every sample.
        estimateView.chargingFaultView.setText(estimateView.getResources().getString(R.string.no));
        setVoltage(voltage);
        // Locale.US keeps the decimal separator a dot whatever the device locale.
        currentChart.setLeftValue(String.format(Locale.US, "%.1f", current));
        // The raw sample temperature is converted with the same unit code that chose the labels in
        // onCreate.
        float temperature = BatteryMonitor.convertTemperature(CleanRecorder.getTemperatureUnit(this), batterySample.temperature);
        String temperatureText = String.format(Locale.US, "%.1f", temperature);
        temperatureChart.setLeftValue(temperatureText);
        // Both charts are refreshed last, after their left values have been set.
        currentChart.refreshValues();
        temperatureChart.refreshValues();
    }

    @Override
    public final void finish() {
        // Closing is deferred: finishActivity runs from the ad callback whether the interstitial
        // is shown or fails, so the activity stays open until one of those callbacks fires.
        InterstitialUtils.showInterstitialWithLoading(this, "I_BatteryInfo", new InterstitialUtils.InterstitialCallback() {
            @Override
            public void onAdShown() {
                int index = BatteryInfoMainActivity.DEFAULT_INDEX;
                finishActivity();
            }

            @Override
            public void onAdFailed(Activity activity) {
                int index = BatteryInfoMainActivity.DEFAULT_INDEX;
                finishActivity();
            }
        });
    }

    @Override
    public final void setFullChargeTime(long timeMillis) {
        // Splits milliseconds into zero-padded hours and minutes and drops seconds; 5,400,000 ms
        // becomes 01 and 30, and hours above 99 keep all their digits.
        estimateView.hourView.setText(String.format(Locale.US, "%02d", timeMillis / 3600000L));
        estimateView.minuteView.setText(String.format(Locale.US, "%02d", timeMillis % 3600000L / 60000L));
    }

    @Override
    public final void setRemainingTime(long timeMillis) {
        // Writes the same hour and minute views as setFullChargeTime, so whichever of the two runs
        // last is what shows.
        estimateView.hourView.setText(String.format(Locale.US, "%02d", timeMillis / 3600000L));
        estimateView.minuteView.setText(String.format(Locale.US, "%02d", timeMillis % 3600000L / 60000L));
    }

    @Override
    public final Context getContext() {
        // Returns the activity itself as the view's context.
        return this;
    }

}
