/*
 * Installs an app, opens the game list and checks that the app is absent, then taps add-game and
 * follows the started intent into the add screen. There it taps the app row's add button and waits
 * for the row to leave. It then destroys the add screen, brings the main screen back through
 * restart, start and resume, and waits for the label to appear in the game list.
 */
package ora.lib.selmemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Apps.app;
import static testsupport.Apps.install;
import static testsupport.Screens.findText;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import antivirus.security.clean.master.battery.ora.R;
import ora.lib.selmemex.ui.activity.AddGameActivity;
import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;

/** Game boost: the user adds an installed app from the add screen and finds it in the game list. */
@RunWith(RobolectricTestRunner.class)
public class GameBoosterScreenTest {

    /**
     * Polls up to 50 times, 200 ms each, until the text's presence matches shown. It returns
     * quietly on timeout, so callers assert afterwards.
     */
    private static void waitFor(View root, String text, boolean shown) throws InterruptedException {
        for (int i = 0; i < 50 && (findText(root, text) != null) != shown; i++) {
            idle(200);
        }
    }

    @Test
    public void addedGameIsListed() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        install(context, app("com.example.racing", "Racing Star"), true);

        ActivityController<SelmeMexMainActivity> main = Robolectric.buildActivity(SelmeMexMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Before anything is added, the game list must not contain the label.
        assertTrue(findText(main.get().findViewById(R.id.rv_games), "Racing Star") == null);

        main.get().findViewById(R.id.rl_add_game).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(AddGameActivity.class.getName(), next.getComponent().getClassName());
        // Main is paused and stopped while the add screen runs, so its later restart, start and
        // resume follow the path of a user returning to it.
        main.pause().stop();
        ActivityController<AddGameActivity> add = Robolectric.buildActivity(AddGameActivity.class, next).setup();
        View addRoot = add.get().getWindow().getDecorView();
        waitFor(addRoot, "Racing Star", true);
        TextView row = findText(addRoot, "Racing Star");
        ((View) row.getParent()).findViewById(R.id.btn_add).performClick();
        // The row leaving the add screen is the sign that the add went through.
        waitFor(addRoot, "Racing Star", false);
        assertTrue(findText(addRoot, "Racing Star") == null);

        add.pause().stop().destroy();
        // The resumed main screen is expected to show the newly added game in rv_games, which the
        // wait below checks.
        main.restart().start().resume();
        View list = main.get().findViewById(R.id.rv_games);
        waitFor(list, "Racing Star", true);
        assertFalse(findText(list, "Racing Star") == null);
    }
}
