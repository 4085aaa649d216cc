package ad.layout;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps one content variant: text, URL, HTML or empty.
 */
public final class AdContent {
    public final AdContentType2 type;

    public AdContent(@NotNull AdContentType2 type) {
        this.type = type;
    }
}
