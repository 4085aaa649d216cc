/*
 * State marker that carries an AdSpec, with no further behaviour.
 */
package ad.layout;

import org.jetbrains.annotations.NotNull;

public final class AdErrorState implements AdStateMarker {
    public final AdSpec settings;

    public AdErrorState(@NotNull AdSpec settings) {
        this.settings = settings;
    }
}
