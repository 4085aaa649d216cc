package app.devicestatus.usage;

import app.core.ThLogger;

/** The CPU usage sampling of the device status screen (from the cpufreq files). */
public final class CpuUsageUtils {
    public static final ThLogger logger = new ThLogger("CpuUsageUtils");

    private CpuUsageUtils() {
    }
}
