package com.google.android.gms.internal.measurement;

import java.util.Locale;

/**
 * Helper merged by the shrinker from Kotlin's checked String.toLowerCase(locale): c checks the
 * named locale argument, lower-cases s in locale and checks the result.
 */
public final class a_2 {
    private a_2() {
    }

    public static String c(Locale checked, String checkedName, String s, Locale locale, String resultMessage) {
        if (checked == null) {
            throw new NullPointerException(checkedName + " must not be null");
        }
        String lower = s.toLowerCase(locale);
        if (lower == null) {
            throw new NullPointerException(resultMessage);
        }
        return lower;
    }
}
