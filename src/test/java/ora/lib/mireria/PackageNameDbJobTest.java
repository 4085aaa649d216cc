package ora.lib.mireria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Apps.app;
import static testsupport.Apps.install;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

import app.applock.AppLockSessionManager;
import app.db.AppNameDao;
import app.db.CommonDatabase;
import app.mireria.task.AppNameUpdateTask;
import com.facebook.login.n_2;
import executor.TaskExecutor;
import ora.lib.mireria.service.CleanPackageToNameDBJobIntentService;

/**
 * The package-to-name database keeps the names of the installed apps (filled by the task that the main screen's
 * presenter runs), so that residual folders can be named; the cleaning job drops the entries of uninstalled apps.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageNameDbJobTest {

    private static Map<String, String> rows(Context context) {
        Map<String, String> rows = new TreeMap<>();
        try (Cursor cursor = new AppNameDao(context).helper.getReadableDatabase().query("package_to_name",
                new String[]{"package_name", "app_name"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                rows.put(cursor.getString(0), cursor.getString(1));
            }
        }
        return rows;
    }

    @Test
    public void keepsInstalledAppNamesAndDropsUninstalledOnes() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        // Process-wide singletons may still hold the Application of an earlier test.
        CommonDatabase.instance = null;
        Field sessions = AppLockSessionManager.class.getDeclaredField("instance");
        sessions.setAccessible(true);
        sessions.set(null, null);
        install(context, app("com.example.notes", "Example Notes"), true);
        install(context, app("com.example.game", "Example Game"), true);

        // What MainPresenter.onTakeView starts once a day.
        AppNameUpdateTask task = new AppNameUpdateTask(context);
        task.contextHolder = new n_2(context);
        TaskExecutor.execute(task, new Void[0]);
        for (int i = 0; i < 50 && context.getSharedPreferences("main", 0).getLong("last_scan_app_name_time", -1) < 0; i++) {
            idle(200);
        }
        assertTrue(context.getSharedPreferences("main", 0).getLong("last_scan_app_name_time", -1) > 0);
        Map<String, String> names = rows(context);
        assertEquals("Example Notes", names.get("com.example.notes"));
        assertEquals("Example Game", names.get("com.example.game"));

        // The game is uninstalled; the system runs the cleaning job that MainPresenter enqueues.
        shadowOf(context.getPackageManager()).deletePackage("com.example.game");
        CleanPackageToNameDBJobIntentService job =
                Robolectric.buildService(CleanPackageToNameDBJobIntentService.class).create().get();
        job.onHandleWork(new Intent(context, CleanPackageToNameDBJobIntentService.class));

        names = rows(context);
        assertEquals("Example Notes", names.get("com.example.notes"));
        assertTrue(names.toString(), !names.containsKey("com.example.game"));
    }
}
