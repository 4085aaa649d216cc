package model;

import app.applock.model.AppIconModel;

/**
 * An installed app as the app manager lists it: package and label, install time, version name and
 * the package of the installer. As an icon model, the image loader draws the app's icon from it.
 */
public class AppInfo extends AppIconModel {
    public long installTime;
    public String versionName;
    public String installer;
    /** The label as the search box matches it. */
    public String searchName;

    public AppInfo(String packageName) {
        super(packageName);
    }

    public void setAppName(String appName) {
        this.appName = appName;
        this.label = appName;
        this.searchName = appName;
    }
}
