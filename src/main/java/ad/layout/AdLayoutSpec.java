package ad.layout;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

/**
 * A whole ad layout: its attribute values by name.
 */
public final class AdLayoutSpec {
    @NotNull
    public final Map<String, AdLayoutValue> attributes;

    public AdLayoutSpec(@NotNull Map<String, AdLayoutValue> attributes) {
        this.attributes = attributes;
    }
}
