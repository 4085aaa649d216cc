/*
 * Opens one private SharedPreferences instance on first use, keeps it in a static field for the
 * rest of the process, and reads optional long values from it.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class t1_2 {
    public static SharedPreferences a;

    public static SharedPreferences a(Context context) {
        // The first Context passed decides the instance; later calls return the cached one
        // whatever context they pass. Mode 0 is Context.MODE_PRIVATE.
        if (a == null) {
            a = context.getSharedPreferences("BidMachinePref", 0);
        }
        return a;
    }

    // Returns null when no value is stored under the key.
    public static Long b(SharedPreferences sharedPreferences, String str) {
        long value = lw.s_2.b(sharedPreferences, str, -1L);
        // Any result of -1 is returned as null, including a stored -1.
        if (value != -1L) {
            return Long.valueOf(value);
        }
        return null;
    }
}
