package events;

/** Posted when a locked app was unlocked, so the lock service lets it stay open. */
public final class UnlockAppEvent {
    public final String packageName;

    public UnlockAppEvent(String packageName) {
        this.packageName = packageName;
    }
}
