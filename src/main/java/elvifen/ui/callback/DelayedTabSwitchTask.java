/*
 * Runnable that, when run, sets the main activity's scan state to 3, holding the activity
 * reference until it runs or is discarded.
 */
package elvifen.ui.callback;

import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

public final class DelayedTabSwitchTask implements Runnable {
        public final ElviFenMainActivity activity;

        public DelayedTabSwitchTask(ElviFenMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            this.activity.setScanState(3);
        }
    }
