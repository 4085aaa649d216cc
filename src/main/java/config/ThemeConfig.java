package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Levels that colour the home cards: 0 when the job was done within 2 days, 1 within 7 days,
 * 2 when it is older or never done. The junk clean level is the primary (first segment) colour,
 * the antivirus level the secondary one.
 */
public final class ThemeConfig {
    public static final long GOOD_WINDOW = 172800000L;
    public static final long WARN_WINDOW = 604800000L;

    private static volatile ThemeConfig instance;
    public final Context context;

    private ThemeConfig(Context context) {
        this.context = context;
    }

    public static ThemeConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (ThemeConfig.class) {
                if (instance == null) {
                    instance = new ThemeConfig(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public int getMireRiaLevel() {
        return levelOf("junk_clean", "last_clean_junk_time");
    }

    public int getAntivirusLevel() {
        return levelOf("antivirus", "last_clean_threats_time");
    }

    public int getPrimaryColor() {
        return getMireRiaLevel();
    }

    public int getSecondaryColor() {
        return getAntivirusLevel();
    }

    private int levelOf(String prefsName, String key) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        long last = prefs == null ? 0L : prefs.getLong(key, 0L);
        long now = System.currentTimeMillis();
        // A time of 0 (never) or one in the future counts as old.
        if (last <= 0L || last > now) {
            return 2;
        }
        long age = now - last;
        if (age < GOOD_WINDOW) {
            return 0;
        }
        return age < WARN_WINDOW ? 1 : 2;
    }
}
