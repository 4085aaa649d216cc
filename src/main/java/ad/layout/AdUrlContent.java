/*
 * Content variant holding a URL string, stored as given without parsing.
 */
package ad.layout;

import org.jetbrains.annotations.NotNull;

public final class AdUrlContent implements AdContentVariant {
    public final String url;

    public AdUrlContent(@NotNull String url) {
        this.url = url;
    }
}
