/*
 * Timer task that samples CPU load and memory for the device status screen and posts the results
 * to the activity. CPU load is estimated as the sum of the cores' current clocks divided by cpu0's
 * maximum clock times the core count. Memory comes from ActivityManager through the shared
 * MediaStoreQuery. A DeviceStatusRefresher is posted to the main handler, and a battery update is
 * posted to the battery card when battery status is available.
 */
package app.devicestatus.monitor;

import android.app.ActivityManager;

import app.core.ThLogger;

import app.util.BatteryInfo;

import app.devicestatus.usage.CpuUsageUtils;

import java.io.RandomAccessFile;
import java.util.TimerTask;

import app.memory.MediaStoreQuery;

import app.memory.model.MemoryUsage;

import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;

public final class UsageSamplerTask extends TimerTask {
    public final DeviceStatusActivity activity;

    public UsageSamplerTask(DeviceStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BatteryInfo.BatteryStatus batteryStatus;
        DeviceStatusActivity context = this.activity;
        // Stays 0 when the maximum frequency cannot be read, and the refresher treats 0 as no
        // reading.
        int cpuUsage = 0;
        ThLogger logger = CpuUsageUtils.logger;
        try {
            RandomAccessFile maxFreqReader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "r");
            double maxFreq = Double.parseDouble(maxFreqReader.readLine());
            logger.debug("maxfreq: " + maxFreq);
            maxFreqReader.close();
            int cores = Runtime.getRuntime().availableProcessors();
            double totalFreq = 0.0d;
            RandomAccessFile curFreqReader = null;
            // A core whose frequency file fails is logged and adds nothing, which lowers the
            // estimate instead of aborting it.
            for (int coreIndex = 0; coreIndex < cores; coreIndex++) {
                try {
                    curFreqReader = new RandomAccessFile("/sys/devices/system/cpu/cpu" + coreIndex + "/cpufreq/scaling_cur_freq", "r");
                    String curFreqLine = curFreqReader.readLine();
                    logger.debug("curFreg " + coreIndex + ": " + curFreqLine);
                    totalFreq += Double.parseDouble(curFreqLine);
                } catch (Exception e) {
                    logger.error(null, e);
                } finally {
                    if (curFreqReader != null) {
                        try {
                            curFreqReader.close();
                        } catch (Exception closeError) {
                            logger.error(null, closeError);
                        }
                        // Cleared so that if opening the next core's file throws, this finally
                        // block does not close the old reader again.
                        curFreqReader = null;
                    }
                }
            }
            // E.g. max 2,000,000 with 4 cores and summed current 3,000,000: 300,000,000 /
            // 8,000,000 gives 37.
            cpuUsage = (int) ((totalFreq * 100.0d) / (maxFreq * cores));
        } catch (Exception e2) {
            logger.error(null, e2);
        }
        if (MediaStoreQuery.instance == null) {
            synchronized (MediaStoreQuery.class) {
                if (MediaStoreQuery.instance == null) {
                    MediaStoreQuery.instance = new MediaStoreQuery(context);
                }
            }
        }
        MediaStoreQuery memoryInfoProvider = MediaStoreQuery.instance;
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfoProvider.activityManager.getMemoryInfo(memoryInfo);
        MemoryUsage memoryUsage = null;
        // MemoryUsage stays null unless both total and available memory are positive.
        if (memoryInfo.totalMem > 0 && memoryInfo.availMem > 0) {
            memoryUsage = new MemoryUsage(memoryInfo.totalMem, memoryInfo.availMem);
        }
        context.mainHandler.post(new DeviceStatusRefresher(context, cpuUsage, memoryUsage));
        batteryStatus = BatteryInfo.getBatteryStatus(context);
        if (batteryStatus != null) {
            context.batteryCard.post(new DeviceStatusUpdateRunnable(0, context, batteryStatus));
        }
    }
}
