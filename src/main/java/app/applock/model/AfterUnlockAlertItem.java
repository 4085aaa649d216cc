package app.applock.model;

/** One break-in report as the after-unlock screen lists it. */
public final class AfterUnlockAlertItem {
    public String packageName;
    /** The locked app's label; may be empty. */
    public String appName;
    /** The photo taken at the wrong attempt. */
    public String photoPath;
    public long timestamp;
}
