package ora.lib.appmanager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Screens.showsText;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import ora.lib.appmanager.ui.activity.AppManagerActivity;

/** The app manager lists the installed apps that a user can launch. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerScreenTest {

    private static void install(Context context, String packageName, String label, boolean launchable) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
        if (launchable) {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
            ResolveInfo resolve = new ResolveInfo();
            resolve.activityInfo = new ActivityInfo();
            resolve.activityInfo.packageName = packageName;
            resolve.activityInfo.name = packageName + ".Main";
            resolve.activityInfo.applicationInfo = info.applicationInfo;
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(launcher, resolve);
        }
    }

    @Test
    public void listsLaunchableAppsOnly() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        install(context, "com.example.notes", "Example Notes", true);
        install(context, "com.example.service", "Example Service", false);

        AppManagerActivity screen = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        for (int i = 0; i < 50 && !showsText(root, "Example Notes"); i++) {
            idle(200);
        }
        assertTrue(showsText(root, "Example Notes"));
        assertTrue(!showsText(root, "Example Service"));
    }
}
