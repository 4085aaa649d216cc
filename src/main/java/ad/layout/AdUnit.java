/*
 * Describes an ad unit: its id, content, URIs, close and label text, placement, scale map, trigger
 * actions, verification data and optional lists. The full constructor stores everything as given
 * except two fields. The name goes through a locale helper, and the label falls back to the uri.
 * The short constructor fills defaults from a bit mask.
 */
package ad.layout;

import app.verification.VerificationUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdUnit {
    public final AdContent src;
    public final String uri;
    public final AdUnitId id;
    public final String lowerName;
    public final AbstractMap triggerActions;
    public final PlaceholderResolver model;
    public final List items;
    public final AdPlacement type;
    public final Map scale;
    public final String close;
    public final String label;
    public final ConfigSource config;
    public final VerificationUtils params;
    public final List extras;

    public AdUnit(@NotNull AdUnitId id, @NotNull String name, @Nullable AdContent src, @Nullable String uri, @Nullable String close, @Nullable String label, @NotNull PlaceholderResolver model, @NotNull AdPlacement type, @NotNull Map scale, @NotNull AbstractMap triggerActions, @Nullable VerificationUtils params, @Nullable ArrayList items, @Nullable ConfigSource config, @Nullable ArrayList extras) {
        this.id = id;
        this.src = src;
        this.uri = uri;
        this.close = close;
        this.model = model;
        this.type = type;
        this.scale = scale;
        this.triggerActions = triggerActions;
        this.params = params;
        this.items = items;
        this.config = config;
        this.extras = extras;
        Locale locale = Locale.ENGLISH;
        this.lowerName = com.google.android.gms.internal.measurement.a_2.c(locale, "ENGLISH", name, locale,
                "this as java.lang.String).toLowerCase(locale)");
        // A null label takes the uri, which may itself be null.
        this.label = label == null ? uri : label;
    }

    public AdUnit(AdUnitId id, String name, AdContent adContent, PlaceholderResolver placeholderResolver, AdPlacement adPlacement, int mask) {
        // Mask flag 4 drops the content and flag 16 drops the default "close" text. For mask 0
        // both are kept; for mask 20, src and close are null. The uri, label and optional lists
        // start null, with an empty HashMap for scale and an EnumMap keyed by VisibilityTrigger.
        this(id, name, (mask & 4) != 0 ? null : adContent, null, (mask & 16) == 0 ? "close" : null, null, placeholderResolver, adPlacement, new HashMap(), new EnumMap(VisibilityTrigger.class), null, null, null, null);
    }
}
