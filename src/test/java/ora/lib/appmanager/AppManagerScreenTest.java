package ora.lib.appmanager;

import static org.junit.Assert.assertTrue;
import static testsupport.Apps.app;
import static testsupport.Apps.install;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Screens.showsText;

import android.content.Context;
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

    @Test
    public void listsLaunchableAppsOnly() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        install(context, app("com.example.notes", "Example Notes"), true);
        install(context, app("com.example.service", "Example Service"), false);

        AppManagerActivity screen = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        for (int i = 0; i < 50 && !showsText(root, "Example Notes"); i++) {
            idle(200);
        }
        assertTrue(showsText(root, "Example Notes"));
        assertTrue(!showsText(root, "Example Service"));
    }
}
