/*
 * When a filter popup closes, turns its arrow back to 0 degrees over 300 ms. After the same 300
 * ms, it posts a ResetPendingSelectionTask for this popup's position on the arrow view.
 */
package elvifen.ui.callback;

import android.view.View;
import android.widget.PopupWindow;

import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

        public final ElviFenMainActivity activity;
        public final View arrowView;
        public final int position;

        public PopupDismissListener(ElviFenMainActivity activity, View arrowView, int position) {
            this.activity = activity;
            this.arrowView = arrowView;
            this.position = position;
        }

        @Override
        public void onDismiss() {
            // The rotation and the delayed reset both use 300 ms, so the reset runs as the arrow
            // finishes turning back.
            this.arrowView.animate().rotation(0f).setDuration(300).start();
            // Only reset selectedFilterPosition if no item was selected
            // (selectedFilterPosition is set to -1 when a selection is made)
            this.arrowView.postDelayed(
                new ResetPendingSelectionTask(this.activity, this.position),
                300
            );
        }
    }
