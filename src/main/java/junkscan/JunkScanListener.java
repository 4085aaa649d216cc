package junkscan;

import android.content.Context;

import java.util.ArrayList;

import app.core.ThLogger;
import model.JunkItem;

/**
 * The junk rules: folders, relative to the external storage root, that the junk scan looks at.
 * Type 1 holds ad caches, type 2 the folders where downloaded APKs gather, type 3 the data folders
 * that apps leave behind (with the package they belong to) and type 4 log and temporary folders.
 * A path part ">_<" stands for the folder of any installed app (its package name).
 */
public class JunkScanListener {
    public static final ThLogger log = ThLogger.forClass(JunkScanListener.class);
    private static volatile JunkScanListener instance;

    private static final String[] AD_FOLDERS = {
            ".adcache", "adcache", ".ads", "ads_cache", "UnityAdsCache", "vungle_cache", "applovin",
            "ironsource", "baidu/adsdk", "tencent/ams", "Android/data/>_</files/ads"
    };
    private static final String[] APK_FOLDERS = {
            "Download", "Downloads", "bluetooth", "Bluetooth", "UCDownloads", "Telegram/Telegram Documents"
    };
    private static final String[][] RESIDUAL_FOLDERS = {
            {"tencent/MicroMsg", "com.tencent.mm"},
            {"tencent/MobileQQ", "com.tencent.mobileqq"},
            {"UCDownloads/cache", "com.UCMobile.intl"},
            {"Snapchat", "com.snapchat.android"},
            {"Viber", "com.viber.voip"},
            {"Tencent/QQfile_recv", "com.tencent.mobileqq"},
            {"KuGou", "com.kugou.android"},
            {"netease/cloudmusic", "com.netease.cloudmusic"}
    };
    private static final String[] TEMP_FOLDERS = {
            "LOST.DIR", "temp", ".temp", "tmp", "logs", "log", "DCIM/.thumbnails", "Pictures/.thumbnails"
    };

    private final Context context;

    private JunkScanListener(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static JunkScanListener getInstance(Context context) {
        if (instance == null) {
            synchronized (JunkScanListener.class) {
                if (instance == null) {
                    instance = new JunkScanListener(context);
                }
            }
        }
        return instance;
    }

    /** New items for every rule of the junk type; an unknown type gives an empty list. */
    public ArrayList<JunkItem> getItems(int type) {
        ArrayList<JunkItem> items = new ArrayList<>();
        switch (type) {
            case 1:
                for (String path : AD_FOLDERS) {
                    items.add(new JunkItem(1, path));
                }
                break;
            case 2:
                for (String path : APK_FOLDERS) {
                    items.add(new JunkItem(2, path));
                }
                break;
            case 3:
                for (String[] rule : RESIDUAL_FOLDERS) {
                    items.add(new JunkItem(3, rule[0], null, rule[1]));
                }
                break;
            case 4:
                for (String path : TEMP_FOLDERS) {
                    items.add(new JunkItem(4, path));
                }
                break;
            default:
                break;
        }
        return items;
    }
}
