// Stand-in for the argument checks of the script engine inside Google Analytics for Firebase.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    private zzh() {
    }

    /** Checks that an operation got exactly the given number of parameters. */
    public static void zza(String operation, int count, List<?> params) {
        if (params.size() != count) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s",
                    operation, count, params.size()));
        }
    }
}
