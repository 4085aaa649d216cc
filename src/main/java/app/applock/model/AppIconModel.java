package app.applock.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.text.Collator;

/**
 * An installed app named by its package: the model from which Glide loads the app's icon, and a
 * row of the app-lock lists (its label, and whether it is locked). Two models are equal when they
 * name the same package; they sort by label.
 */
public class AppIconModel implements Comparable<AppIconModel> {

    public final String packageName;
    /** The app's label, once {@link #loadLabel(Context)} has run; {@link #appName} is the same. */
    public String label;
    public String appName;
    public boolean locked;

    public AppIconModel(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    /** Reads the app's label from the package manager once; the package name when it has none. */
    public void loadLabel(Context context) {
        if (label != null) {
            return;
        }
        String name = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            CharSequence text = packageManager.getApplicationLabel(info);
            name = text != null ? text.toString() : null;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // Not installed: keep the package name.
        }
        label = TextUtils.isEmpty(name) ? packageName : name;
        appName = label;
    }

    /** Same as {@link #loadLabel(Context)}. */
    public void load(Context context) {
        loadLabel(context);
    }

    /** Makes the row ready to show: the label is loaded here, the icon itself by Glide. */
    public void loadIcon(Context context) {
        loadLabel(context);
    }

    @Override
    public int compareTo(AppIconModel other) {
        String mine = label != null ? label : packageName;
        String theirs = other.label != null ? other.label : other.packageName;
        return Collator.getInstance().compare(mine, theirs);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppIconModel)) {
            return false;
        }
        return TextUtils.equals(packageName, ((AppIconModel) obj).packageName);
    }

    @Override
    public int hashCode() {
        return packageName != null ? packageName.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AppIconModel{" + packageName + "}";
    }
}
