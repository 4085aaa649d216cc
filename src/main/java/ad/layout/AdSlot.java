/*
 * Describes a slot by dispatch type, name and entry list, keeping the caller's list itself rather
 * than a copy.
 */
package ad.layout;

import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class AdSlot {
    public final DispatchOptions type;
    public final List entries;
    public final String name;

    public AdSlot(@NotNull DispatchOptions type, @NotNull String name, @NotNull List<AdSlotEntry> entries) {
        this.type = type;
        this.entries = entries;
        Locale locale = Locale.ENGLISH;
        // Stores the helper's result for the name with Locale.ENGLISH, not the raw argument.
        this.name = com.google.android.gms.internal.measurement.a_2.c(locale, "ENGLISH", name, locale,
                "this as java.lang.String).toLowerCase(locale)");
    }
}
