/*
 * Checks three framework rules through app classes: a presenter's binding follows its activity's
 * lifecycle, a junk-file delete task adds the bytes it freed to a running total in the "main"
 * preferences, and remote config reads in-app defaults when no server answers. Asynchronous
 * results are waited for by polling: sleep 50 ms on the test thread, then drain the main looper,
 * for up to 50 rounds (about 2.5 s). This lets both work on other threads and work queued on the
 * main thread finish.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.pauseFrames;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import app.remoteconfig2.FrcManager;
import app.remoteconfig2.RemoteConfigController;
import cleantask.DeleteJunkFilesTask;
import executor.TaskExecutor;
import ora.lib.selmemex.ui.activity.AddGameActivity;
import ora.lib.selmemex.ui.presenter.AddGamePresenter;
import ora.lib.whatsappcleaner.model.FileInfo;

/** The rules of the shared framework that the features rest on, through the app's own code. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Before
    public void setUp() {
        pauseFrames();
    }

    /** A screen annotated with its presenter gets it created and bound while it lives, unbound on destroy. */
    @Test
    public void screenPresenterIsBoundWhileTheScreenLives() {
        // setup() drives create, start and resume, so the presenter is already created and bound
        // to the screen when get() returns.
        ActivityController<AddGameActivity> controller = Robolectric.buildActivity(AddGameActivity.class).setup();
        AddGameActivity screen = controller.get();
        assertTrue(screen.getPresenter() instanceof AddGamePresenter);
        AddGamePresenter presenter = (AddGamePresenter) screen.getPresenter();
        assertSame(screen, presenter.getView());

        // Destroy is the step that unbinds: afterwards the presenter object still exists, but
        // getView gives null.
        controller.pause().stop().destroy();
        assertNull(presenter.getView());
    }

    /** Each clean adds the bytes it freed to the running total in the "main" preferences. */
    @Test
    public void cleanedBytesAddUpInTheMainPreferences() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences main = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // Worked total: the first clean frees 3000 bytes, so the sum goes from 0 to 3000, and the
        // second adds 2000 for 5000. Starting from 0 holds because each Robolectric test gets
        // fresh shared preferences.
        File first = clean(context, "a.tmp", 3000);
        assertFalse(first.exists());
        assertEquals(3000L, main.getLong("saved_space_sum", 0L));
        clean(context, "b.tmp", 2000);
        assertEquals(5000L, main.getLong("saved_space_sum", 0L));
    }

    /**
     * Writes a file of exactly size zero bytes into the app's files directory, hands it to the
     * delete task as a one-element list, and waits until the stored sum differs from its value
     * before the run.
     */
    private static File clean(Context context, String name, int size) throws Exception {
        SharedPreferences main = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        long before = main.getLong("saved_space_sum", 0L);
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        DeleteJunkFilesTask task = new DeleteJunkFilesTask();
        task.context = context;
        // The FileInfo size equals the number of bytes actually written, so the expected sum is
        // the same whether the task counts the recorded size or the file's length.
        task.files = new ArrayList<>(Collections.singletonList(
                new FileInfo(file.getPath(), name, size, file.lastModified(), 6)));
        TaskExecutor.execute(task);
        // The loop stops as soon as the sum changes. A task that adds nothing runs all 50 rounds,
        // and the caller's assertion then fails.
        for (int i = 0; i < 50 && main.getLong("saved_space_sum", 0L) == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return file;
    }

    /** With no config server, a key with an in-app default reads the default; any other key the caller's fallback. */
    @Test
    public void remoteConfigFallsBackToDefaults() throws Exception {
        RemoteConfigController config = RemoteConfigController.getInstance();
        // Readiness is polled the same way, because the lookups below depend on the controller
        // having finished starting.
        for (int i = 0; i < 50 && !config.isReady(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(config.isReady());
        // The key is used only by this test, so no real app default can shadow it. The default
        // string "42" is read back as the long 42, not the caller's 7.
        FrcManager.getInstance().setDefaults(Collections.singletonMap("core_rules_interval", "42"));

        assertEquals(42L, config.getLong("core_rules_interval", 7L));
        // A key with no in-app default returns the caller's fallback unchanged.
        assertEquals("fallback", config.getString("core_rules_missing", "fallback"));
    }
}
