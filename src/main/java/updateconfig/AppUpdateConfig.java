package updateconfig;

/** What the update prompt needs to know of this app: its version code and the accent colour. */
public final class AppUpdateConfig {
    public int versionCode;
    public int color;
}
