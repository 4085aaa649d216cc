/*
 * Refreshes the device status screen with CPU, temperature, RAM and storage figures. The
 * temperature comes from the first candidate system file that reads between 10 and 60 degrees, and
 * that path is cached in ScanResultCollector for later runs. Once file reading fails, a flag stops
 * further file reads and the sticky battery broadcast is used instead. The value is converted to
 * the user's unit and shown beside the CPU usage passed in, and it drives the CPU bar in Celsius.
 * RAM text and bar come from the MemoryUsage passed in, and storage figures come from
 * AppTaskLauncher.
 */
package app.devicestatus.monitor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import app.util2.AnalyticsInitCallback;
import app.util2.SimpleBroadcastReceiver;

import app.battery.gradient.ErrorCodeContinuation;

import app.core.ThLogger;

import app.devicestatus.temperature.ScanResultCollector;

import device.AppTaskLauncher;

import ioutil.IoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import app.memory.model.MemoryUsage;

import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;

import util.FileSizeFormatter;

import cleaner.CleanRecorder;

/**
 * Built with CPU usage and memory sampled elsewhere; run reads the temperature itself and then
 * writes every view, so it is posted to the activity's main handler.
 */
public final class DeviceStatusRefresher implements Runnable {
    public final DeviceStatusActivity activity;
    public final MemoryUsage memoryUsage;
    public final int cpuUsage;

    public DeviceStatusRefresher(DeviceStatusActivity activity, int cpuUsage, MemoryUsage memoryUsage) {
        this.activity = activity;
        this.cpuUsage = cpuUsage;
        this.memoryUsage = memoryUsage;
    }

    @Override
    public final void run() {
        DeviceStatusActivity statusActivity = this.activity;
        int cpuUsage = this.cpuUsage;
        MemoryUsage memoryUsage = this.memoryUsage;
        // Unit code 1 means Celsius; any other value is treated as Fahrenheit, for both the symbol
        // and the conversion below.
        int tempInCelsius = CleanRecorder.getTemperatureUnit(statusActivity);
        String tempUnit = tempInCelsius == 1 ? "\u2103" : "\u2109";
        // Double-checked lazy creation of the shared collector, whose context the broadcast
        // fallback needs.
        if (ScanResultCollector.instance == null) {
            synchronized (ScanResultCollector.class) {
                if (ScanResultCollector.instance == null) {
                    ScanResultCollector.instance = new ScanResultCollector(statusActivity);
                }
            }
        }
        ScanResultCollector collector = ScanResultCollector.instance;
        ThLogger logger = ScanResultCollector.logger;
        float rawTemp;
        if (!ScanResultCollector.temperatureReadFailed) {
            // No source cached yet, so each candidate path is probed in order until one gives a
            // plausible reading.
            if (ScanResultCollector.temperatureFilePath == null) {
                String[] candidatePaths = ScanResultCollector.temperatureFilePaths;
                // Stays -1 when no candidate exists or none reads in range, which sets the failure
                // flag below.
                rawTemp = -1.0f;
                int length = candidatePaths.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    String path = candidatePaths[i];
                    File file = new File(path);
                    if (file.exists()) {
                        BufferedReader reader = null;
                        try {
                            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                            int temp = Integer.parseInt(reader.readLine());
                            // Files hold thousandths of a degree, e.g. 35000 becomes 35.0.
                            float fileTemp = (float) (temp / 1000.0);
                            // Only a reading in a plausible range marks the file as the temperature source
                            if (fileTemp > 10.0f && fileTemp < 60.0f) {
                                logger.info("Found temperature file, path: " + path);
                                ScanResultCollector.temperatureFilePath = path;
                                rawTemp = fileTemp;
                                break;
                            }
                        } catch (Exception e) {
                            // A read or parse error on one path is logged, and the loop moves on
                            // to the next candidate.
                            logger.error(null, e);
                        } finally {
                            IoUtils.closeQuietly(reader);
                        }
                    }
                    i++;
                }
            } else {
                BufferedReader bufferedReader2 = null;
                try {
                    // A cached path is reread on each run without the range check; any error
                    // yields -1.
                    bufferedReader2 = new BufferedReader(new InputStreamReader(new FileInputStream(ScanResultCollector.temperatureFilePath)));
                    rawTemp = (float) (Integer.parseInt(bufferedReader2.readLine()) / 1000.0);
                } catch (Exception e) {
                    logger.error(null, e);
                    rawTemp = -1.0f;
                } finally {
                    IoUtils.closeQuietly(bufferedReader2);
                }
            }
            // A negative result marks file reading as failed, so later runs go straight to the
            // broadcast.
            if (rawTemp < 0.0f) {
                ScanResultCollector.temperatureReadFailed = true;
            }
        } else {
            rawTemp = -1.0f;
        }
        // Fall back to the temperature reported by the sticky battery broadcast
        if (rawTemp <= 0.0f) {
            SimpleBroadcastReceiver receiver = new SimpleBroadcastReceiver(1);
            Context context = collector.context;
            // Registering for ACTION_BATTERY_CHANGED returns the last sticky intent at once, so
            // the receiver can be unregistered immediately.
            Intent intent = context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            context.unregisterReceiver(receiver);
            if (intent != null) {
                // The extra is in tenths of a degree, e.g. 312 becomes 31.2; a missing extra gives
                // 0, which the next check turns into -1.
                rawTemp = (float) (intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0);
            } else {
                rawTemp = -1.0f;
            }
        }
        if (rawTemp <= 0.0f) {
            rawTemp = -1.0f;
        } else if (tempInCelsius != 1) {
            // Fahrenheit conversion, e.g. 30.0 becomes 30 * 1.8 + 32 = 86.0.
            rawTemp = (float) ((rawTemp * 1.8d) + 32.0d);
        }
        // Truncated for display, e.g. 36.8 shows as 36.
        int displayTemp = (int) rawTemp;
        String tempStr = AnalyticsInitCallback.appendPair(displayTemp, tempUnit, new StringBuilder());
        // The bar is fed a Celsius figure, so a Fahrenheit value is converted back, e.g. 86.0
        // gives 30.0.
        float celsiusTemp = tempInCelsius != 1 ? (rawTemp - 32.0f) / 1.8f : rawTemp;
        // A usage of 0, which the sampler leaves when it cannot read frequencies, or one of 100
        // and above is left out, and only the temperature text is shown.
        boolean isValidCpuUsage = cpuUsage != 0 && cpuUsage < 100;
        TextView cpuInfoView = statusActivity.cpuInfoView;
        if (isValidCpuUsage) {
            String totalUsage = statusActivity.getString(R.string.text_used_total_usage, ErrorCodeContinuation.concatIntString(cpuUsage, "%"), tempStr);
            cpuInfoView.setText(statusActivity.getString(R.string.text_cpu_usage_info, totalUsage));
        } else {
            cpuInfoView.setText(statusActivity.getString(R.string.text_cpu_usage_info, tempStr));
        }
        statusActivity.cpuProgressBar.setProgress((int) celsiusTemp);
        // Used RAM is total minus available.
        long used = memoryUsage.totalMem - memoryUsage.availMem;
        statusActivity.ramInfoView.setText(statusActivity.getString(R.string.text_ram_usage_info, statusActivity.getString(R.string.text_used_total_usage, FileSizeFormatter.format(1, used), FileSizeFormatter.format(1, memoryUsage.totalMem))));
        // Rounded percentage of RAM in use, e.g. 8 GB total with 2 GB available gives 6 / 8 * 100
        // = 75.
        statusActivity.ramProgressBar.setProgress((int) Math.round((((double) (memoryUsage.totalMem - memoryUsage.availMem)) / memoryUsage.totalMem) * 100.0d));
        // Used storage is total minus free; the bar below takes its percentage directly from
        // AppTaskLauncher.
        long storageUsed = AppTaskLauncher.getTotalStorageSize() - AppTaskLauncher.getFreeStorageSize();
        statusActivity.storageInfoView.setText(statusActivity.getString(R.string.text_storage_usage_info, statusActivity.getString(R.string.text_used_total_usage, FileSizeFormatter.format(1, storageUsed), FileSizeFormatter.format(1, AppTaskLauncher.getTotalStorageSize()))));
        statusActivity.storageProgressBar.setProgress(AppTaskLauncher.getStorageUsagePercent());
    }
}
