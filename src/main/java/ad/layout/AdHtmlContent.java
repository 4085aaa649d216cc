/*
 * Content variant holding an HTML string, stored as given without parsing.
 */
package ad.layout;

import org.jetbrains.annotations.NotNull;

public final class AdHtmlContent implements AdContentVariant {
    public final String html;

    public AdHtmlContent(@NotNull String html) {
        this.html = html;
    }
}
