/*
 * Holds a CleanJunkActivity reference and nothing else; the shown code adds no behaviour.
 */
package ui.mireria.listeners;

import ora.lib.mireria.ui.activity.CleanJunkActivity;

public final class CleanJunkActivityRef {
    public final CleanJunkActivity activity;

    public CleanJunkActivityRef(CleanJunkActivity activity) {
        this.activity = activity;
    }
}
