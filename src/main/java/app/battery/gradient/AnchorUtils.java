/*
 * Maps a rendering layout anchor to a small integer code. Null and unlisted values give 0, left
 * gives 1, top 2, right 3, bottom 4, center-x 5 and center-y 6.
 */
package app.battery.gradient;

import io.bidmachine.protobuf.rendering.Rendering;

import logging.Logger;

import org.jetbrains.annotations.Nullable;

/**
 * Utility for converting a {@link Rendering.Phase.ViewComponent.Layout.Constraint.Anchor}
 * enum value to its integer code.
 */
public final class AnchorUtils {

    @Nullable
    public static final int anchorToCode(@Nullable Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor) {
        if (anchor == null) {
            return 0;
        }
        switch (anchor) {
            case ANCHOR_BOTTOM:
                return 4;
            case ANCHOR_CENTER_X:
                return 5;
            case ANCHOR_CENTER_Y:
                return 6;
            case ANCHOR_LEFT:
                return 1;
            case ANCHOR_RIGHT:
                return 3;
            case ANCHOR_TOP:
                return 2;
            default:
                // An unlisted anchor is logged through a listener whose get builds the
                // "Unsupported Anchor for SideType" text from that anchor, and the method still
                // returns 0.
                Logger.e(new GameShortcutDialogListener(anchor));
                return 0;
        }
    }
}
