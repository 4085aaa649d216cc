/*
 * Layout value that points to a nested AdLayoutSpec rather than a plain number.
 */
package ad.layout;

import org.jetbrains.annotations.NotNull;

public final class AdLayoutRef implements AdLayoutValue {
    public final AdLayoutSpec layout;

    public AdLayoutRef(@NotNull AdLayoutSpec layout) {
        this.layout = layout;
    }
}
