/*
 * Wraps one content variant, which callers read through the type field.
 */
package ad.layout;

import org.jetbrains.annotations.NotNull;

public final class AdContent {
    public final AdContentVariant type;

    public AdContent(@NotNull AdContentVariant type) {
        this.type = type;
    }
}
