/*
 * Stores a name run through a helper with Locale.ENGLISH, so the field holds the helper's result,
 * not the raw constructor argument.
 */
package ad.layout;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class AdLocaleName {
    public final String name;

    public AdLocaleName(@NotNull String name) {
        Locale locale = Locale.ENGLISH;
        this.name = com.google.android.gms.internal.measurement.a_2.c(locale, "ENGLISH", name, locale,
                "this as java.lang.String).toLowerCase(locale)");
    }
}
