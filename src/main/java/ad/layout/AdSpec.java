package ad.layout;

import org.jetbrains.annotations.NotNull;

/**
 * The settings of an ad layout part, kept by key.
 */
public final class AdSpec {
    @NotNull
    public final java.util.Map<String, Object> values;

    public AdSpec(@NotNull java.util.Map<String, Object> values) {
        this.values = values;
    }
}
