/*
 * Wraps the state marker that describes an ad's style.
 */
package ad.layout;

import org.jetbrains.annotations.NotNull;

public final class AdStyle {
    public final AdStateMarker state;

    public AdStyle(@NotNull AdStateMarker state) {
        this.state = state;
    }
}
