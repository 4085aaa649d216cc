package app.applock.contract;

import app.applock.list.AppLockEntry;

/** Receives the tap on the action of the app lock list's header (enable app lock, set a password). */
public interface InitAppLockView {
    void onHeaderActionClick(AppLockEntry entry);
}
