package util;

import android.text.TextUtils;

import utils.PackageUtils;

/** Tells MIUI (Xiaomi) builds apart and reads their version name ("V12", ...). */
public final class MiuiVersionUtil {
    public static final MiuiVersionUtil INSTANCE = new MiuiVersionUtil();

    private MiuiVersionUtil() {
    }

    /** ro.miui.ui.version.name, or null off MIUI. */
    public static String getVersionName() {
        return PackageUtils.getSystemProperty("ro.miui.ui.version.name");
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getVersionName());
    }
}
