package selmemex;

import app.core.ThLogger;

import touchhelper.NotificationFilter;

public final class GameAppItemTouchCallback extends NotificationFilter {
    /**
     * Logs under the base class's tag, not this class's.
     */
    public static final ThLogger LOG = ThLogger.forClass(NotificationFilter.class);

    /**
     * Called by the base class; the flags are fixed, never per row.
     */
    @Override
    public final int getMovementFlags() {
        LOG.debug("=> getMovementFlags");
        // 0xF000F: drag flags for all four directions, no swipe flags
        return 983055;
    }

    protected GameAppItemTouchCallback() {
        super(null);
    }
}
