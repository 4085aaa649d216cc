/*
 * setUp clears the cached GameAppStore and AssistantDatabase singletons, installs a package marked
 * as a game, broadcasts ACTION_PACKAGE_ADDED for it, opens the main screen and waits for the
 * game's row. Every test starts from that listed row. One taps the row's button to reach the boost
 * screen and waits for an intent that starts the game's Main activity. One pins the game box
 * shortcut through the suggestion dialog and checks it. One long-presses the row, confirms
 * deletion and expects the empty view. gameRow finds the row through its label text, so it returns
 * null once the label is gone.
 */
package ora.lib.selmemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Apps.app;
import static testsupport.Apps.install;
import static testsupport.Screens.findText;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import antivirus.security.clean.master.battery.ora.R;
import app.game.assistant.GameAppStore;
import app.selmemex.db.AssistantDatabase;
import ora.lib.selmemex.ui.activity.SelmeMexAnimActivity;
import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;

/**
 * Game box jobs: a newly installed game shows in the game box; the user boosts and launches it,
 * pins the game box shortcut, and removes the game.
 */
@RunWith(RobolectricTestRunner.class)
public class GameBoxScreenTest {
    /**
     * Package and label shared by setup, the row lookup and the launch check, which expects the
     * class GAME + ".Main".
     */
    private static final String GAME = "com.example.puzzle";
    private static final String LABEL = "Puzzle Quest";

    private Context context;
    /**
     * Set in setUp and read by gameRow and every test.
     */
    private SelmeMexMainActivity main;

    @Before
    public void setUp() throws Exception {
        pauseFrames();
        context = RuntimeEnvironment.getApplication();
        // The game store and its database keep the Application of an earlier test.
        GameAppStore.instance = null;
        AssistantDatabase.instance = null;

        // A game is installed: the system tells the app's package receiver, which adds it.
        PackageInfo info = app(GAME, LABEL);
        // The category is set before install, so the installed package reports itself as a game.
        info.applicationInfo.category = ApplicationInfo.CATEGORY_GAME;
        install(context, info, true);
        // The broadcast carries a package: URI, in the same form the system uses. The idle below
        // gives the receiver time to run.
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + GAME)));
        idle(200);

        ActivityController<SelmeMexMainActivity> controller = Robolectric.buildActivity(SelmeMexMainActivity.class).setup();
        main = controller.get();
        // Polls up to 50 times, 200 ms each, then asserts with a message so a missing row is
        // reported clearly.
        for (int i = 0; i < 50 && gameRow() == null; i++) {
            idle(200);
        }
        assertNotNull("game listed", gameRow());
    }

    private View gameRow() {
        TextView label = findText(main.findViewById(R.id.rv_games), LABEL);
        // The row is the label's direct parent; tests look up the row's buttons and long-press
        // inside it.
        return label == null ? null : (View) label.getParent();
    }

    @Test
    public void boostThenLaunchGame() throws Exception {
        gameRow().findViewById(R.id.btn_add).performClick();
        Intent boost = shadowOf(main).getNextStartedActivity();
        assertEquals(SelmeMexAnimActivity.class.getName(), boost.getComponent().getClassName());

        // The boost screen runs its progress, then starts the game.
        Robolectric.buildActivity(SelmeMexAnimActivity.class, boost).setup();
        Intent game = null;
        for (int i = 0; i < 30 && game == null; i++) {
            idle(200);
            // The game is started from the application after the boost screen's progress, so the
            // loop polls the application's queue up to 30 times.
            game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("game started", game);
        assertEquals(GAME, game.getComponent().getPackageName());
        // The component must name the game's package and its Main class, here
        // com.example.puzzle.Main.
        assertEquals(GAME + ".Main", game.getComponent().getClassName());
    }

    @Test
    public void createGameBoxShortcut() throws Exception {
        // The entry is found through its string resource, so the lookup follows the current
        // locale.
        findText(main.getWindow().getDecorView(), context.getString(R.string.desc_create_game_shortcut)).performClick();
        idle(200);
        // The suggestion dialog is located by its fragment tag; the cast assumes a DialogFragment.
        DialogFragment suggest = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("SuggestCreateGameShortcutDialogFragment");
        suggest.getDialog().findViewById(R.id.btn_positive).performClick();
        idle(200);

        // Exactly one shortcut must be pinned after the positive button is tapped.
        List<ShortcutInfo> pinned = context.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals(context.getString(R.string.title_shortcut_games), pinned.get(0).getShortLabel().toString());
        // The shortcut's intent carries "to_feature" set to "game_assistant", which the test
        // requires.
        assertEquals("game_assistant", pinned.get(0).getIntent().getStringExtra("to_feature"));
    }

    @Test
    public void removeGame() throws Exception {
        // A long press on the row opens the delete confirmation fragment, which is found by its
        // tag below.
        gameRow().performLongClick();
        idle(200);
        DialogFragment confirm = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("ConfirmDeleteDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls until the row's label is gone from the list.
        for (int i = 0; i < 50 && gameRow() != null; i++) {
            idle(200);
        }
        assertNull("game removed", gameRow());
        // The removed game was the only one listed, so the empty view must now be visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_emptyView).getVisibility());
    }
}
