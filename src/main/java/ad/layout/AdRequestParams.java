/*
 * Carries a group id and an optional extras map; extras may be null, so readers must check before
 * using it.
 */
package ad.layout;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdRequestParams {
    public final Map extras;
    public final String groupId;

    public AdRequestParams(@NotNull String groupId, @Nullable Map<String, String> extras) {
        this.groupId = groupId;
        this.extras = extras;
    }
}
