package lockevents;

/** Posted when app lock is switched on or off. */
public final class LockEnabledChangedEvent {
    public final boolean enabled;

    public LockEnabledChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
