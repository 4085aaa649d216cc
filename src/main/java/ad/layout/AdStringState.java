/*
 * State marker holding one string value, stored as given.
 */
package ad.layout;

import org.jetbrains.annotations.NotNull;

public final class AdStringState implements AdStateMarker {
    public final String value;

    public AdStringState(@NotNull String value) {
        this.value = value;
    }
}
