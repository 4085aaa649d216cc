/*
 * Clears the activity's selectedFilterPosition back to -1 after a popup closes, but only while it
 * still equals the position this task was created with.
 */
package elvifen.ui.callback;

import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

public final class ResetPendingSelectionTask implements Runnable {
        public final ElviFenMainActivity activity;
        public final int expectedPosition;

        public ResetPendingSelectionTask(ElviFenMainActivity activity, int expectedPosition) {
            this.activity = activity;
            this.expectedPosition = expectedPosition;
        }

        @Override
        public void run() {
            // If a selection listener already set it to -1, or another popup has since stored its
            // own position, the value is left alone; for example, expected 2 with current 3
            // changes nothing.
            if (this.activity.selectedFilterPosition == this.expectedPosition) {
                this.activity.selectedFilterPosition = -1;
            }
        }
    }
