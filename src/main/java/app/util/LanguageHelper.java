package app.util;

import android.content.Context;

import java.util.Locale;

import antivirus.security.clean.master.battery.ora.R;

/**
 * Names of the app's languages. A code is a language ("de") or a language and country ("es_US",
 * "pt_BR"); null means "follow the system".
 */
public final class LanguageHelper {
    private LanguageHelper() {
    }

    public static Locale toLocale(String code) {
        if (code == null) {
            return Locale.getDefault();
        }
        String[] parts = code.split("[_-]");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    /** The language's own name ("Deutsch", "Español (Estados Unidos)"), or "Follow system" for null. */
    public static String getLanguageName(Context context, String code) {
        if (code == null) {
            return context.getString(R.string.follow_system);
        }
        Locale locale = toLocale(code);
        String name = locale.getDisplayName(locale);
        if (name.isEmpty()) {
            return code;
        }
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }

    /** The name shown in the language list; same as {@link #getLanguageName(Context, String)}. */
    public static String getDisplayName(Context context, String code) {
        return getLanguageName(context, code);
    }
}
