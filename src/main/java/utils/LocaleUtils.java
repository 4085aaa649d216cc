package utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/** The app's display language: parsing a stored language tag and applying it to contexts. */
public final class LocaleUtils {
    /** The language the user picked in the app; null follows the system. */
    private static volatile Locale appLocale;

    private LocaleUtils() {
    }

    public static void setAppLocale(Locale locale) {
        appLocale = locale;
    }

    /** The locale the app shows its text in. */
    public static Locale getLocale() {
        Locale locale = appLocale;
        return locale != null ? locale : Locale.getDefault();
    }

    public static Locale currentLocale() {
        return getLocale();
    }

    /**
     * Parses a tag such as "en", "zh_CN", "zh-TW" or "pt-BR". An empty tag gives the default
     * locale when {@code defaultWhenEmpty}, else null.
     */
    public static Locale toLocale(String tag, boolean defaultWhenEmpty) {
        if (TextUtils.isEmpty(tag)) {
            return defaultWhenEmpty ? Locale.getDefault() : null;
        }
        String[] parts = tag.split("[_-]");
        if (parts.length == 1) {
            return new Locale(parts[0]);
        }
        if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0], parts[1], parts[2]);
    }

    /** A context whose resources use the app's locale. */
    public static Context wrapContext(Context context) {
        Locale locale = appLocale;
        if (context == null || locale == null) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /** Sets the app's locale on the activity's resources (and the application's). */
    @SuppressWarnings("deprecation")
    public static void applyToActivity(Activity activity) {
        Locale locale = appLocale;
        if (activity == null || locale == null) {
            return;
        }
        Resources[] all = {activity.getResources(), activity.getApplicationContext().getResources()};
        for (Resources resources : all) {
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
