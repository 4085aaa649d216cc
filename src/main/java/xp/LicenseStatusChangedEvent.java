package xp;

/** Posted on the event bus when the licence state changes; isPro is true only for a paid licence. */
public final class LicenseStatusChangedEvent {
    public final boolean isPro;

    public LicenseStatusChangedEvent(boolean isPro) {
        this.isPro = isPro;
    }
}
