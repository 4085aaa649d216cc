/*
 * Wraps four jobs as one Runnable: passing a Q5 to M8.a, closing a resource, setting the WhatsApp
 * cleaner screen's view state to 3, and matching an expandable row's selected group to its adapter
 * position.
 */
package app.bridge;

import ui.adapter.RecyclerAdapter;

import closers.ResourceCloser;

import com.inmobi.media.M8;
import com.inmobi.media.Q5;

import ui.expandable.ExpandableGroup;

import holders.ExpandableHolder;

import app.core.ThLogger;

import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerMainActivity;

/**
 * Runs one of four actions, chosen by kind. The type of target depends on kind.
 */
public final class MultiActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public MultiActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                M8.a((Q5) obj);
                return;
            case 1:
                ResourceCloser.close((ResourceCloser) obj);
                return;
            case 2:
                WhatsAppCleanerMainActivity whatsAppCleanerMainActivity = (WhatsAppCleanerMainActivity) obj;
                ThLogger thLogger = WhatsAppCleanerMainActivity.LOGGER;
                whatsAppCleanerMainActivity.setViewState(3);
                return;
            default:
                ExpandableHolder.ToggleRunnable toggleRunnable = (ExpandableHolder.ToggleRunnable) obj;
                ExpandableHolder expandableHolder = toggleRunnable.holder;
                // A position of -1 is treated as no row, and the branch returns without touching
                // any state.
                int position = expandableHolder.getPosition();
                RecyclerAdapter recyclerAdapter = expandableHolder.adapter;
                if (position != -1) {
                    ExpandableGroup group = recyclerAdapter.getItem(position);
                    // indexOf gives -1 when the group is missing from groupIndex, and that -1 is
                    // stored as the selection as it is.
                    int groupIndex = recyclerAdapter.groupIndex.indexOf(group);
                    ExpandableHolder.setGroupIndex(expandableHolder, groupIndex);
                    expandableHolder.selectedIndex = groupIndex;
                    // After both index fields are set, the holder is notified and the row view is
                    // invalidated so it redraws with the new selection.
                    ExpandableHolder.notifyChanged(expandableHolder);
                    expandableHolder.viewHolder.itemView.invalidate();
                    return;
                }
                return;
        }
    }
}
