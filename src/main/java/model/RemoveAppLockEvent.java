package model;

/** Posted when an app was taken off the locked list. */
public final class RemoveAppLockEvent {
    public final String packageName;

    public RemoveAppLockEvent(String packageName) {
        this.packageName = packageName;
    }
}
