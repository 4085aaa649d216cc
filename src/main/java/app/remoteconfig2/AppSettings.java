package app.remoteconfig2;

/** Facts about this install that remote-config conditions are built from. */
public class AppSettings {
    public int versionCode;
    public String versionName;
    public long installTime;
    public int freshInstallVersionCode;
}
