/*
 * Checks the game booster's store of user-added games and its game test over installed apps.
 * Packages are installed into Robolectric's package manager with a chosen ApplicationInfo
 * category. loadGames is checked for newest-first order and for dropping rows whose package is not
 * installed; isGame is checked against the category. Both process-wide singletons are cleared
 * before each test so the store and its database are rebuilt on the new application.
 */
package app.game.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ThLogger;
import app.selmemex.db.AssistantDatabase;
import ora.lib.selmemex.model.GameApp;
import testsupport.Apps;

/** Game booster: the games the user added, and which installed apps count as games. */
@RunWith(RobolectricTestRunner.class)
public class GameBoosterStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void registerLogTags() {
        // As ora.security.MainApplication does when the app starts.
        ThLogger.registerTag(GameAppStore.class, "");
    }

    @Before
    public void freshStore() {
        // Both are process-wide; each test runs on a fresh application.
        GameAppStore.instance = null;
        AssistantDatabase.instance = null;
    }

    /**
     * Only the category is set on top of the package info from Apps.app, because that is what
     * tells games apart in these tests.
     */
    private void install(String packageName, int category) {
        PackageInfo info = Apps.app(packageName, null);
        info.applicationInfo.category = category;
        Apps.install(context, info, false);
    }

    @Test
    public void addedGamesAreListedNewestFirstAndUninstalledOnesDropped() throws InterruptedException {
        install("com.example.racing", ApplicationInfo.CATEGORY_GAME);
        install("com.example.puzzle", ApplicationInfo.CATEGORY_GAME);
        GameAppStore store = GameAppStore.getInstance(context);

        // addGame returns true for each new package, including one that is not installed.
        assertTrue(store.addGame(new GameApp("com.example.racing", "Main")));
        // The short sleeps space the adds apart in time, so the expected newest-first order cannot
        // tie.
        Thread.sleep(5);
        assertTrue(store.addGame(new GameApp("com.example.puzzle", "Main")));
        Thread.sleep(5);
        assertTrue(store.addGame(new GameApp("com.example.removed", "Main")));

        // Only two of the three come back: com.example.removed has no installed package, so it is
        // dropped. That leaves puzzle (added later) before racing.
        ArrayList<GameApp> games = store.loadGames();
        assertEquals(2, games.size());
        assertEquals("com.example.puzzle", games.get(0).packageName);
        assertEquals("com.example.racing", games.get(1).packageName);
        // The row of the app that is gone was deleted too.
        assertEquals(2, store.loadGames().size());
    }

    @Test
    public void onlyAppsInTheGameCategoryAreGames() {
        install("com.example.racing", ApplicationInfo.CATEGORY_GAME);
        install("com.example.notes", ApplicationInfo.CATEGORY_PRODUCTIVITY);
        GameAppStore store = GameAppStore.getInstance(context);

        // Only CATEGORY_GAME counts: a productivity app and a package that is not installed both
        // give false.
        assertTrue(store.isGame("com.example.racing"));
        assertFalse(store.isGame("com.example.notes"));
        assertFalse(store.isGame("com.example.absent"));
    }
}
