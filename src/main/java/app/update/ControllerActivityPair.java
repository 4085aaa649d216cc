/*
 * Immutable pairing of the update controller and the activity, carried into update-check callbacks
 * for the market fallback.
 */
package app.update;

import com.welvelix.common.activity.ThinkActivity;

public final class ControllerActivityPair
{
    public final UpdateController controller;
    public final ThinkActivity activity;

    public ControllerActivityPair(UpdateController controller, ThinkActivity activity)
    {
        this.controller = controller;
        this.activity = activity;
    }
}
