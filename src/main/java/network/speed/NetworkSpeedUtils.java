/*
 * Network speed helpers: a lazily built shared x_2 instance, a bucketed range label for a speed,
 * and a readable value-and-unit pair. getClient uses double-checked locking on a volatile field,
 * so concurrent first callers build at most one instance.
 */
package network.speed;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import network.speed.model.SpeedResult;

import p10.x_2;

import q10.c_2;

public final class NetworkSpeedUtils
{
    public static volatile x_2 client;

    // {lower bound, bucket size} in bytes per second
    public static final long[][] speedRanges = {
            {524288000L,  104857600L},
            {104857600L,  52428800L},
            {10485760L,  10485760L},
            {1048576L,  1048576L},
            {0L,  102400L}
    };

    public static x_2 getClient()
    {
        // The first check skips the lock once an instance exists; the second, inside the lock,
        // stops a thread that waited for the lock from building a second one.
        if (client == null)
        {
            synchronized (NetworkSpeedUtils.class)
            {
                if (client == null)
                {
                    // 2-second timeouts on the builder
                    x_2.a_2 builder = new x_2.a_2();
                    builder.b(2L, TimeUnit.SECONDS);
                    builder.c(2L, TimeUnit.SECONDS);
                    builder.z = c_2.b(2L, TimeUnit.SECONDS);

                    client = new x_2(builder);
                }
            }
        }
        return client;
    }

    public static String formatSpeedRange(long bytesPerSecond)
    {
        // Rows are ordered from the highest lower bound down, and the first row whose bound the
        // speed reaches wins, so the order of speedRanges decides the bucket size.
        for (long[] range : speedRanges)
        {
            if (bytesPerSecond >= range[0])
            {
                long rangeSize = range[1];
                // Rounds down to the start of the bucket. 3,500,000 B/s uses the 1048576 row and
                // becomes "3-4MBps". 150,000 B/s uses the 102400 row, giving 102400 to 204800,
                // shown as "100-200KBps".
                long rangeStart = (bytesPerSecond / rangeSize) * rangeSize;
                long rangeEnd = rangeStart + rangeSize;

                if (rangeSize >= 1048576L)
                {
                    return String.format(Locale.US, "%d-%dMBps",
                            rangeStart / 1048576L, rangeEnd / 1048576L);
                }
                else
                {
                    return String.format(Locale.US, "%d-%dKBps",
                            rangeStart / 1024L, rangeEnd / 1024L);
                }
            }
        }
        // Reached only for negative input, because the last row starts at 0.
        return "Unknown";
    }

    public static SpeedResult formatSpeed(long bytesPerSecond)
    {
        // Zero is handled first because the logarithm below needs a positive value; values from 1
        // to 1023 are returned unscaled with "bps".
        if (bytesPerSecond == 0)
        {
            return new SpeedResult("0", "bps");
        }

        String[] units = {"bps", "KMGTPE"};

        if (bytesPerSecond < 1024L)
        {
            return new SpeedResult(String.valueOf(bytesPerSecond), units[0]);
        }

        // unitExp is the power of 1024 that fits into the value, and it picks the prefix from
        // "KMGTPE". For example, 1,572,864 B/s gives exponent 2, value "1.50" and unit "Mbps".
        int unitExp = (int) (Math.log(bytesPerSecond) / Math.log(1024L));
        String value = String.format(Locale.US, "%.2f",
                bytesPerSecond / Math.pow(1024L, unitExp));
        String unit = units[1].charAt(unitExp - 1) + units[0];

        return new SpeedResult(value, unit);
    }
}
