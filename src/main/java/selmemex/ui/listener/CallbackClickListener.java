/*
 * Dispatches a click by type. On the main screen it closes the activity only when canExit allows
 * it; on a list row view it forwards the click to the row item's own click listener.
 */
package selmemex.ui.listener;

import android.view.KeyEvent;
import android.view.View;

import home.ClickListener;

import listitem.ListItem;

import app.core.ThLogger;

import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;

import widget.ListItemView;

/**
 * type 0 expects a SelmeMexMainActivity; any other value expects a ListItemView. A mismatched
 * target throws ClassCastException.
 */
public final class CallbackClickListener implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback target;

    public CallbackClickListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = type;
        KeyEvent.Callback callback = target;
        switch (i) {
            case 0:
                SelmeMexMainActivity selmeMexMainActivity = (SelmeMexMainActivity) callback;
                ThLogger log = SelmeMexMainActivity.LOG;
                // When canExit returns false the click is ignored and the activity stays open.
                if (selmeMexMainActivity.canExit()) {
                    selmeMexMainActivity.finish();
                    return;
                }
                return;
            default:
                ListItemView itemView = (ListItemView) callback;
                ListItem item = itemView.item;
                // A row with no item, or an item with no listener, swallows the click; otherwise
                // the listener receives the row view, not the clicked view.
                if (item != null) {
                    ClickListener clickListener = item.clickListener;
                    if (clickListener != null) {
                        clickListener.onClick(itemView);
                        return;
                    }
                }
                return;
        }
    }
}
