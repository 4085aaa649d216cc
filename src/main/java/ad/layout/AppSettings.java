package ad.layout;

/** Settings of a layout element's fill or state: whether it is switched on. */
public final class AppSettings {
    public final boolean enabled;

    public AppSettings(boolean enabled) {
        this.enabled = enabled;
    }
}
