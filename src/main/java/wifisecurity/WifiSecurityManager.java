package wifisecurity;

import android.content.Context;

import app.core.ThLogger;
import wifidb.WifiScanInfoDao;

/**
 * Holds what the Wi-Fi security checks share: the app context and the store of scanned networks
 * (table wifi_security_scan), which also keeps the white list (rows flagged inWhiteList).
 */
public final class WifiSecurityManager {
    public static final ThLogger logger = new ThLogger("WifiSecurityManager");
    private static volatile WifiSecurityManager instance;

    public final Context context;
    /** Scanned networks, one row per SSID. */
    public final WifiScanInfoDao scanInfoDao;
    /** The same store, as used to delete rows through its helper. */
    public final WifiScanInfoDao scanStore;
    /** The same store, as used to read the white list. */
    public final WifiScanInfoDao whiteListStore;

    private WifiSecurityManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.scanInfoDao = new WifiScanInfoDao(this.context);
        this.scanStore = scanInfoDao;
        this.whiteListStore = scanInfoDao;
    }

    public static WifiSecurityManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WifiSecurityManager.class) {
                if (instance == null) {
                    instance = new WifiSecurityManager(context);
                }
            }
        }
        return instance;
    }
}
