/*
 * Holds a reference to the disguise lock activity and has no behaviour of its own.
 */
package app.lock.listeners;

import ora.lib.applock.ui.activity.DisguiseLockActivity;

public final class DisguiseLockHolder {
    public final DisguiseLockActivity activity;

    public DisguiseLockHolder(DisguiseLockActivity disguiseLockActivity) {
        this.activity = disguiseLockActivity;
    }
}
