/*
 * State marker carrying AppSettings; it has no behaviour beyond holding them.
 */
package ad.layout;

import org.jetbrains.annotations.NotNull;

public final class AdViewState implements AdStateMarker {
    public final AppSettings settings;

    public AdViewState(@NotNull AppSettings settings) {
        this.settings = settings;
    }
}
