// Stand-in for the flag reader inside Google Analytics for Firebase: no flag service is reached here, so every flag reads as unset (0).
package com.google.android.gms.internal.measurement;

public final class zzpc {
    private zzpc() {
    }

    private static long unset() {
        return 0L;
    }

    public static long zzg() { return unset(); }
    public static long zzB() { return unset(); }
    public static long zzG() { return unset(); }
    public static long zzJ() { return unset(); }
    public static long zzV() { return unset(); }
    public static long zzaa() { return unset(); }
    public static long zzai() { return unset(); }
    public static long zzaj() { return unset(); }
    public static long zzal() { return unset(); }
    public static long zzam() { return unset(); }
    public static long zzav() { return unset(); }
}
