/*
 * Holds a fixed reference to the main photo screen, set once when the holder is built.
 */
package ora.lib.garvevel.ui.activity;

public final class ActivityHolder {
    public final GarveVelMainActivity activity;

    public ActivityHolder(GarveVelMainActivity activity) {
        this.activity = activity;
    }
}
