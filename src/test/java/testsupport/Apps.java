package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

/** Apps installed on the device. */
public final class Apps {
    private Apps() {
    }

    /** An app of that package and label, for the caller to complete before install. */
    public static PackageInfo app(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        return info;
    }

    /**
     * Installs the app. A launchable one gets the launcher activity {@code <package>.Main}, which
     * the launcher queries find, for all apps and for its own package.
     */
    public static void install(Context context, PackageInfo info, boolean launchable) {
        if (!launchable) {
            shadowOf(context.getPackageManager()).installPackage(info);
            return;
        }
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = info.packageName;
        activity.name = info.packageName + ".Main";
        activity.nonLocalizedLabel = info.applicationInfo.nonLocalizedLabel;
        activity.applicationInfo = info.applicationInfo;
        info.activities = new ActivityInfo[] {activity};
        shadowOf(context.getPackageManager()).installPackage(info);
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = activity;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(launcher, resolve);
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(launcher).setPackage(info.packageName), resolve);
    }
}
