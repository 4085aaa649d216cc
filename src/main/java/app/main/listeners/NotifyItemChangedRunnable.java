/*
 * Clears an engine item's processing flag and asks the activity's adapter to redraw position 2.
 */
package app.main.listeners;

import initengine.InitEngineItem;

import ora.lib.main.ui.activity.InitEngineActivity;

public final class NotifyItemChangedRunnable implements Runnable {
    public final InitEngineActivity activity;
    public final InitEngineItem item;

    public NotifyItemChangedRunnable(InitEngineActivity initEngineActivity, InitEngineItem initEngineItem) {
        this.activity = initEngineActivity;
        this.item = initEngineItem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InitEngineActivity initEngineActivity = this.activity;
        InitEngineItem initEngineItem = this.item;
        // The flag is set before notifyItemChanged, so the rebind it triggers sees processing as
        // false. The position is fixed at 2 rather than taken from the item.
        initEngineItem.processing = false;
        initEngineActivity.adapter.notifyItemChanged(2);
    }
}
