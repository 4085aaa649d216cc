/*
 * Reads and writes hardware info strings per network in t1_2's preferences. The key is "hw_info_"
 * plus the result of br.y_2.b(networkName) with the device manufacturer and model appended.
 */
package io.bidmachine;

import android.content.Context;
import android.os.Build;

public final class y1_2 {

    /**
     * Manufacturer and model are joined with no separator.
     */
    public static final String a = Build.MANUFACTURER + Build.MODEL;

    public static String a(Context context, String networkName) {
        String key = br.y_2.b(networkName).append(a).toString();
        return lw.s_2.c(t1_2.a(context), "hw_info_" + key);
    }

    public static void b(Context context, String networkName, String info) {
        String key = br.y_2.b(networkName).append(a).toString();
        lw.s_2.h(t1_2.a(context), "hw_info_" + key, info);
    }
}
