/*
 * Tests changing the app's language. The test goes from the main screen's drawer to the settings
 * screen, then to the language chooser, and taps "Deutsch". It checks that the choice is stored in
 * preferences and applied through LocaleUtils, and that the app restarts at LandingActivity. A new
 * settings screen is then built and checked for the German locale and the chosen language name.
 * tearDown clears the app locale so later tests start without it.
 */
package ora.lib.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.clickableWithText;
import static testsupport.Screens.pauseFrames;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import antivirus.security.clean.master.battery.ora.R;
import listitem.CleanDbItem;
import ora.lib.main.ui.activity.ChooseLanguageActivity;
import ora.lib.main.ui.activity.LandingActivity;
import ora.lib.main.ui.activity.SettingsActivity;
import ora.security.ui.activity.MainActivity;
import utils.LocaleUtils;

/** A language picked in the settings is kept, the app restarts in it and the settings show it. */
@RunWith(RobolectricTestRunner.class)
public class ChooseLanguageScreenTest {

    @After
    public void tearDown() {
        // The chosen locale is held by LocaleUtils beyond this test, so it is reset to null.
        LocaleUtils.setAppLocale(null);
    }

    @Test
    public void pickedLanguageIsKeptAndApplied() {
        pauseFrames();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the drawer's settings item as if it had been tapped; the started intent is then
        // used to build the settings screen.
        main.navigationView.getMenu().performIdentifierAction(R.id.item_settings, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        // The settings item with id 102 opens the chooser, as asserted next, and later shows the
        // chosen language.
        settings.findViewById(102).performClick();
        // Runs 200 ms of main-looper work so that the click's posted work starts the chooser.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChooseLanguageActivity.class.getName(), next.getComponent().getClassName());

        ChooseLanguageActivity chooser = Robolectric.buildActivity(ChooseLanguageActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View german = clickableWithText(chooser.getWindow().getDecorView(), "Deutsch");
        assertNotNull(german);
        german.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // The choice is stored as "de" under "language" in the "main" preferences.
        assertEquals("de", chooser.getSharedPreferences("main", 0).getString("language", null));
        assertEquals("de", LocaleUtils.getLocale().getLanguage());
        // The app restarts at LandingActivity, and the chooser finishes.
        Intent restart = shadowOf(chooser).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(chooser.isFinishing());

        // A new settings screen built after the choice must already use the German configuration.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("de", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Deutsch", ((CleanDbItem) again.findViewById(102)).getValue().toString());
    }
}
