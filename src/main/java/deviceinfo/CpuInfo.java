package deviceinfo;

import app.core.ThLogger;

/** The CPU figures of the device status screen, read from /proc/cpuinfo and cpufreq. */
public final class CpuInfo {
    public static final ThLogger logger = new ThLogger("CpuInfo");

    private CpuInfo() {
    }
}
