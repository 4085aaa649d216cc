/*
 * Names the four anchor sides with their string keys and maps each to its opposite.
 */
package ad.layout;

import adview.KeyedValue;

import org.jetbrains.annotations.NotNull;

public enum AnchorSide implements KeyedValue {
    Left("left"),
    Top("top"),
    Right("right"),
    Bottom("bottom");

    public final String key;

    AnchorSide(String key) {
        this.key = key;
    }

    @Override
    @NotNull
    public final String getKey() {
        return this.key;
    }

    @NotNull
    public final AnchorSide opposite() {
        // The mapping follows ordinal order: Left gives Right, Top gives Bottom, Right gives Left
        // and Bottom gives Top. Reordering the constants breaks it.
        int ordinal = ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    return Top;
                }
                return Left;
            }
            return Bottom;
        }
        return Right;
    }
}
