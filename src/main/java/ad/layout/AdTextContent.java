/*
 * Content variant holding lines of text; the caller's list is kept, not copied.
 */
package ad.layout;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AdTextContent implements AdContentVariant {
    public final List lines;

    public AdTextContent(@NotNull List<String> lines) {
        this.lines = lines;
    }
}
