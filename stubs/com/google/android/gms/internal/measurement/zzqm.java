// Stand-in for a flag reader inside Google Analytics for Firebase: no flag service is reached here, so the flag reads as unset (0).
package com.google.android.gms.internal.measurement;

public final class zzqm {
    private zzqm() {
    }

    public static long zzd() {
        return 0L;
    }
}
