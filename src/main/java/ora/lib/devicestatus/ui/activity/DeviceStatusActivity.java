/*
 * Builds a device-information screen: onCreate fills the name, OS, storage, screen, battery,
 * sensor and CPU cards once from system services, StatFs and /proc and /sys files, then starts a
 * timer that runs UsageSamplerTask every two seconds. The shared view fields (CPU, RAM and storage
 * bars and texts, battery card) are public, so the listener and task objects built with this
 * activity can reach them. onDestroy must follow onCreate because it cancels the timer created
 * there and releases the native ad presenter. finish is overridden so leaving the screen first
 * goes through an interstitial attempt under the "I_DeviceStatus" scene before the activity really
 * closes.
 */
package ora.lib.devicestatus.ui.activity;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import adtype.AdType;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.view.TitleBar;

import app.core.ThLogger;

import device.AppTaskLauncher;
import deviceinfo.CpuInfo;
import deviceinfo.ScreenInfo;
import deviceinfo.SensorInfo;

import util.FileSizeFormatter;

import app.util.InterstitialUtils;

import ioutil.IoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import app.devicestatus.monitor.ActivityActionClickListener;
import app.devicestatus.monitor.AppBaseActionClickListener;
import app.devicestatus.monitor.CallbackDispatcher;
import app.devicestatus.monitor.DialogActionClickListener;
import app.devicestatus.monitor.ObjectActionClickListener;
import app.devicestatus.monitor.UsageSamplerTask;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.devicestatus.ui.view.ColorfulHorizontalProgressBar;
import ora.lib.devicestatus.ui.view.InfoCard;

import app.util2.ClickActionListener;
import util.StringHelper;

public class DeviceStatusActivity extends AppBaseActivity<AppView> implements AdActivityCallbacks {
    public static final int DEFAULT_FLAG = 0;
    public ViewGroup adContainer;
    public InfoCard batteryCard;
    public ColorfulHorizontalProgressBar cpuProgressBar;
    public TextView cpuInfoView;

    public TextView deviceNameView;
    /**
     * Created in onCreate and cancelled and cleared in onDestroy; it runs the usage sampling off
     * the UI thread.
     */
    public Timer refreshTimer;
    public ColorfulHorizontalProgressBar storageProgressBar;
    public TextView storageInfoView;

    public AdManager.NativeAdPresenter nativeAd;
    public ViewGroup nativeAdContainer;
    public ViewGroup adPlaceholder;

    @Override
    public final void finish() {
        // Both callbacks end in finishActivity, so the screen closes whether the interstitial
        // shows or fails; a failure is never left without a close.
        InterstitialUtils.showInterstitialWithLoading(this, "I_DeviceStatus", new InterstitialUtils.InterstitialCallback() {
            @Override
            public void onAdShown() {
                DeviceStatusActivity.this.finishActivity();
            }

            @Override
            public void onAdFailed(Activity activity) {
                DeviceStatusActivity.this.finishActivity();
            }
        });
    }

    public TextView osView;

    public TextView ramInfoView;
    public ColorfulHorizontalProgressBar ramProgressBar;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread even when it is
     * posted from the timer thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device_status);
        // Both ad scenes are reported on entry, before canShowAd is checked for the native scene
        // at the end of onCreate and before finish requests the interstitial.
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_DeviceStatus");
        AdManager.getInstance().onSceneEntered(AdType.Native, "N_DeviceStatus");
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_device_info);
        configure.setBackButtonListener(new AppBaseActionClickListener(this, 0));
        configure.apply();

        this.deviceNameView = (TextView) findViewById(R.id.tv_device);
        this.osView = (TextView) findViewById(R.id.tv_os);
        this.cpuInfoView = (TextView) findViewById(R.id.tv_cpu_info);
        this.ramInfoView = (TextView) findViewById(R.id.tv_ram_info);
        this.storageInfoView = (TextView) findViewById(R.id.tv_storage_info);
        this.cpuProgressBar = (ColorfulHorizontalProgressBar) findViewById(R.id.progress_bar_cpu);
        this.cpuProgressBar.setSecondaryBoundary(40);
        this.cpuProgressBar.setThirdBoundary(45);
        this.ramProgressBar = (ColorfulHorizontalProgressBar) findViewById(R.id.progress_bar_ram);
        this.storageProgressBar = (ColorfulHorizontalProgressBar) findViewById(R.id.progress_bar_storage);

        findViewById(R.id.tv_clean).setOnClickListener(new DialogActionClickListener(this, 0));

        findViewById(R.id.rl_storage_info).setOnClickListener(new ClickActionListener(this, 1));

        adContainer = (ViewGroup) findViewById(R.id.cv_ad_container);
        nativeAdContainer = (ViewGroup) adContainer.findViewById(R.id.ll_ad_container);
        adPlaceholder = (ViewGroup) adContainer.findViewById(R.id.rl_native_ad_placeholder_1);

        deviceNameView.setText(android.os.Build.BRAND + " " + android.os.Build.MODEL);
        String osVersion = "Android " + Build.VERSION.RELEASE;
        osView.setText(osVersion);

        InfoCard storageInfoCard = (InfoCard) findViewById(R.id.ic_storage);//Device storage
        String storageTitle = getString(R.string.storage);
        storageInfoCard.titleView.setText(storageTitle);
        storageInfoCard.iconView.setImageResource(R.drawable.img_vector_device_storage);
        // Used space is total minus available internal storage; for example, 64 GB total with 20
        // GB available shows 44 GB used out of 64 GB.
        String internalUsedStorage = FileSizeFormatter
                .formatSize(1, AppTaskLauncher.getInternalTotalSize() - AppTaskLauncher.getInternalAvailableSize());
        String totalStorage = FileSizeFormatter
                .formatSize(1, AppTaskLauncher.getInternalTotalSize());
        storageInfoCard.addItem(-1, getString(R.string.text_rom_space), getString(R.string.text_used_total_usage, internalUsedStorage, totalStorage));

        String externalStorage = getString(R.string.sd_card_space);
        String sSDCardValue;
        // When no SD card is found, the row shows the disabled text instead of sizes.
        if (AppTaskLauncher.hasSdCard(this)) {
            // 存在外置存储
            long internalTotal = AppTaskLauncher.getSdCardTotalSize(this);
            long sdAvailable;
            try {
                if (AppTaskLauncher.hasSdCard(this)) {
                    StatFs statFs = new StatFs(AppTaskLauncher.getSdCardPaths(this)[0]);
                    sdAvailable = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
                } else {
                    sdAvailable = 0L;
                }
            } catch (Exception e) {
                AppTaskLauncher.logger.error(null, e);
                sdAvailable = 0L;
            }
            long internalUsed = internalTotal - sdAvailable;
            String internalUsedString = FileSizeFormatter.formatSize(1, internalUsed);
            String internalTotalString = FileSizeFormatter.formatSize(1, AppTaskLauncher.getSdCardTotalSize(this));

            sSDCardValue = getString(R.string.text_used_total_usage, internalUsedString, internalTotalString);
        } else {
            // 不存在外置存储
            sSDCardValue = this.getString(R.string.disabled);
        }
        storageInfoCard.addItem(-1, externalStorage, sSDCardValue);
        String storageCheckText = getString(R.string.check);
        // The storage card's button reads "check" and gets its own listener instance.
        ActivityActionClickListener onClickListener = new ActivityActionClickListener(this, 0);
        // Shows the action button that is hidden by default.
        storageInfoCard.actionButton.setVisibility(View.VISIBLE);
        storageInfoCard.actionButton.setText(storageCheckText);
        storageInfoCard.actionButton.setOnClickListener(onClickListener);

        InfoCard screenInfoCard = (InfoCard) findViewById(R.id.ic_screen);//Screen
        String screenTitle = getString(R.string.screen);
        screenInfoCard.titleView.setText(screenTitle);
        screenInfoCard.iconView.setImageResource(R.drawable.img_vector_device_screen);
        screenInfoCard.addItem(-1, getString(R.string.text_screen_resolution), ScreenInfo.getResolution(this));
        String screenDensity = getString(R.string.text_screen_density);
        StringBuilder sb_screenDensity = new StringBuilder();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        int densityDpi = dm.densityDpi;
        // The density in dots per inch, such as 440, is passed with the " DPI" suffix to build the
        // row value.
        screenInfoCard.addItem(-1, screenDensity, StringHelper.appendPair(densityDpi, " DPI", sb_screenDensity));
        screenInfoCard.addItem(-1, getString(R.string.text_screen_multiple_touch_support), getString(R.string.supported));
        String checkString = getString(R.string.check);
        ObjectActionClickListener onClickListener_check = new ObjectActionClickListener(this, 0);
        screenInfoCard.actionButton.setVisibility(View.VISIBLE);
        screenInfoCard.actionButton.setText(checkString);
        screenInfoCard.actionButton.setOnClickListener(onClickListener_check);

        this.batteryCard = (InfoCard) findViewById(R.id.ic_battery);
        String sBattery = getString(R.string.battery);
        batteryCard.titleView.setText(sBattery);
        batteryCard.iconView.setImageResource(R.drawable.img_vector_device_battery);
        // Unlike every other row on this screen, which uses -1, the battery rows get distinct ids
        // 1 to 8 and are added with no value.
        batteryCard.addItem(1, getString(R.string.text_health_status), null);
        batteryCard.addItem(2, getString(R.string.text_current_capacity), null);
        batteryCard.addItem(3, getString(R.string.text_total_capacity), null);
        batteryCard.addItem(4, getString(R.string.text_voltage), null);
        batteryCard.addItem(5, getString(R.string.temperature), null);
        batteryCard.addItem(6, getString(R.string.text_battery_status), null);
        batteryCard.addItem(7, getString(R.string.text_charging_status), null);
        batteryCard.addItem(8, getString(R.string.text_battery_technology), null);

        // The full sensor list is fetched once, and each support row checks its sensor type
        // against that same list.
        List<Sensor> sensors = ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).getSensorList(Sensor.TYPE_ALL);
        String temp_title;

        InfoCard sensorInfoCard = (InfoCard) findViewById(R.id.ic_sensors);//Sensors
        temp_title = getString(R.string.text_sensors);
        sensorInfoCard.titleView.setText(temp_title);
        sensorInfoCard.iconView.setImageResource(R.drawable.img_vector_device_sensors);
        sensorInfoCard.addItem(-1, getString(R.string.text_accelerometer_sensor), getString(SensorInfo.hasSensor(Sensor.TYPE_ACCELEROMETER, sensors) ? R.string.supported : R.string.not_supported));
        sensorInfoCard.addItem(-1, getString(R.string.text_magnetic_field_sensor), getString(SensorInfo.hasSensor(Sensor.TYPE_MAGNETIC_FIELD, sensors) ? R.string.supported : R.string.not_supported));
        sensorInfoCard.addItem(-1, getString(R.string.text_orientation_sensor), getString(SensorInfo.hasSensor(Sensor.TYPE_ORIENTATION, sensors) ? R.string.supported : R.string.not_supported));
        sensorInfoCard.addItem(-1, getString(R.string.text_gyroscope_sensor), getString(SensorInfo.hasSensor(Sensor.TYPE_GYROSCOPE, sensors) ? R.string.supported : R.string.not_supported));
        sensorInfoCard.addItem(-1, getString(R.string.text_light_sensor), getString(SensorInfo.hasSensor(Sensor.TYPE_LIGHT, sensors) ? R.string.supported : R.string.not_supported));
        sensorInfoCard.addItem(-1, getString(R.string.text_distance_sensor), getString(SensorInfo.hasSensor(Sensor.TYPE_PROXIMITY, sensors) ? R.string.supported : R.string.not_supported));
        sensorInfoCard.addItem(-1, getString(R.string.text_temperature_sensor), getString(SensorInfo.hasSensor(Sensor.TYPE_AMBIENT_TEMPERATURE, sensors) ? R.string.supported : R.string.not_supported));

        InfoCard cpuInfoCard = (InfoCard) findViewById(R.id.ic_cpu);//Cpu info
        temp_title = getString(R.string.cpu);
        cpuInfoCard.titleView.setText(temp_title);
        cpuInfoCard.iconView.setImageResource(R.drawable.img_vector_device_cpu);

        // CPU hardware name from /proc/cpuinfo
        String cpuHardwareTitle = getString(R.string.text_cpu_hardware);
        ThLogger hardwareLogger = CpuInfo.logger;
        String cpuHardware = "";
        try {
            StringBuilder cpuInfoBuilder = new StringBuilder();
            // If /proc/cpuinfo is missing, the hardware row reads unknown and no parsing happens.
            if (!new File("/proc/cpuinfo").exists()) {
                cpuHardware = getString(R.string.unknown);
            } else {
                try {
                    BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        // Each line is joined with the "ndeviceinfo" marker in place of a newline,
                        // so the end of a value can be found after the text is split on colons.
                        cpuInfoBuilder.append(line + "ndeviceinfo");
                    }
                    reader.close();
                } catch (IOException e) {
                    hardwareLogger.error(null, e);
                }
                // Splitting on ":" leaves each value in the part after its key, and the next
                // line's key is stuck to that value. For example, "Hardware\t: Qualcomm" followed
                // by "Processor\t: AArch64" gives ["Hardware\t", "
                // QualcommndeviceinfoProcessor\t", " AArch64ndeviceinfo"]. The first part matches
                // "hardware", and substring(1, 9) of the next part yields "Qualcomm", where index
                // 1 skips the space after the colon.
                String[] parts = cpuInfoBuilder.toString().split(":");
                for (int i = 0; i < parts.length; i++) {
                    if (parts[i].toLowerCase().contains("hardware")) {
                        int next = i + 1;
                        int indexOf = parts[next].indexOf("ndeviceinfo");
                        cpuHardware = parts[next].substring(1, indexOf);
                        break;
                    }
                    // Each part that does not match resets the value to unknown, so unknown stays
                    // only if no part contains "hardware". A read failure leaves an empty buffer,
                    // one empty part, and therefore unknown.
                    cpuHardware = getString(R.string.unknown);
                }
            }
        } catch (Exception e) {
            hardwareLogger.error(null, e);
        }
        cpuInfoCard.addItem(-1, cpuHardwareTitle, cpuHardware);

        // CPU model from /proc/cpuinfo, falling back to "model name"
        String cpuModelTitle = getString(R.string.text_cpu_model);
        ThLogger modelLogger = CpuInfo.logger;
        String cpuModel = "";
        try {
            StringBuilder cpuInfoBuilder = new StringBuilder();
            if (new File("/proc/cpuinfo").exists()) {
                try {
                    BufferedReader reader = new BufferedReader(new FileReader(new File("/proc/cpuinfo")));
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        cpuInfoBuilder.append(line + "ndeviceinfo");
                    }
                    reader.close();
                } catch (IOException e) {
                    modelLogger.error(null, e);
                }
                // This is the same colon split as for the hardware row, with a separate read of
                // the file.
                String[] parts = cpuInfoBuilder.toString().split(":");
                int i = 0;
                while (true) {
                    if (i >= parts.length) {
                        cpuModel = "";
                        break;
                    }
                    // A part matches if it contains "processor" anywhere in it, ignoring case, so
                    // the first such key wins. On files that start with "processor\t: 0", this
                    // yields "0", which the next step treats as no model.
                    if (parts[i].toLowerCase().contains("processor")) {
                        int next = i + 1;
                        int indexOf = parts[next].indexOf("ndeviceinfo");
                        cpuModel = parts[next].substring(1, indexOf);
                        break;
                    }
                    i++;
                }
                // "0" or empty falls back to the first part containing "model name"; this check is
                // case-sensitive, unlike the processor search.
                if (cpuModel.equals("0") || cpuModel.equals("")) {
                    for (int j = 0; j < parts.length; j++) {
                        if (parts[j].contains("model name")) {
                            int next = j + 1;
                            int indexOf = parts[next].indexOf("ndeviceinfo");
                            cpuModel = parts[next].substring(1, indexOf);
                            break;
                        }
                    }
                }
                // If neither key gave a usable model, the row shows unknown.
                if (cpuModel.equals("") || cpuModel.equals("0")) {
                    cpuModel = getString(R.string.unknown);
                }
            } else {
                cpuModel = getString(R.string.unknown);
            }
        } catch (Exception e) {
            modelLogger.error(null, e);
        }
        cpuInfoCard.addItem(-1, cpuModelTitle, cpuModel);
        // The core count is the number of processors available to the runtime, not a value read
        // from /proc/cpuinfo.
        cpuInfoCard.addItem(-1, getString(R.string.text_cpu_cores), String.valueOf(Runtime.getRuntime().availableProcessors()));

        // CPU max frequency in MHz
        String cpuFrequencyTitle = getString(R.string.text_cpu_frequency);
        RandomAccessFile file = null;
        String cpuFrequency;
        try {
            // Only cpu0's maximum frequency is read, and it is taken as the value for the whole
            // CPU.
            file = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "r");
            String maxFreq = file.readLine();
            // The file value is divided by 1000 and rounded with no decimals, so "2841600" becomes
            // "2842 MHz". Locale.US keeps the digits from following the device locale.
            cpuFrequency = String.format(Locale.US, "%.0f", Double.valueOf(Double.parseDouble(maxFreq) / 1000.0))
                    .concat(" MHz");
        } catch (Exception e) {
            // A missing or unparsable file shows unknown, and the finally block closes the file
            // even after a failure.
            CpuInfo.logger.error(null, e);
            cpuFrequency = getString(R.string.unknown);
        } finally {
            IoUtils.closeQuietly(file);
        }
        cpuInfoCard.addItem(-1, cpuFrequencyTitle, cpuFrequency);

        // update timer
        this.refreshTimer = new Timer();
        // The sampler runs at once with no delay, then every 2000 ms, on the timer's thread,
        // holding a reference to this activity until the timer is cancelled.
        refreshTimer.schedule(new UsageSamplerTask(this), 0, 2000);

        // When the native scene cannot show an ad, the whole ad card is hidden. Otherwise a
        // presenter is created only if none exists yet, with a dispatcher that reports back to
        // this activity.
        if (AdManager.getInstance().canShowAd(AdType.Native, "N_DeviceStatus")) {
            // init Ad
            if (nativeAd == null) {
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(DeviceStatusActivity.this);
                nativeAd = AdManager.getInstance().createNativeAdPresenter(callbackDispatcher);
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onDestroy() {
        // The timer is cancelled before super.onDestroy so no further sampler run reaches the
        // views of a destroyed activity. This relies on onCreate having assigned the timer.
        refreshTimer.cancel();
        this.refreshTimer = null;
        // The presenter exists only when the native ad scene was allowed in onCreate, hence the
        // null check.
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        super.onDestroy();
    }
}
