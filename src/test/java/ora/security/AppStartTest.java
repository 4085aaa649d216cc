/*
 * Follows the first launch under Robolectric, from the launcher intent through LandingActivity and
 * InitEngineActivity to MainActivity. Each screen is built from the intent its predecessor
 * started, as found by runUntilNextScreen. The test ends by checking the colours of three header
 * icons on the main screen.
 */
package ora.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.pauseFrames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import antivirus.security.clean.master.battery.ora.R;
import ora.lib.common.ui.view.HomeArrowView;
import ora.lib.main.ui.activity.InitEngineActivity;
import ora.lib.main.ui.activity.LandingActivity;
import ora.security.ui.activity.MainActivity;

/** The app's start as a user meets it: the launcher, the first-run engine screen, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        // Frames run only as the clock moves, so screens with endless animations settle.
        pauseFrames();
    }

    private static Intent runUntilNextScreen(Activity activity) {
        // Advances the main looper one second at a time, up to 20 s, until a started intent is
        // queued. peek leaves the intent in place; the final get takes it, or returns null if none
        // came.
        for (int s = 0; s < 20 && shadowOf(activity).peekNextStartedActivity() == null; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstStartGoesThroughTheEngineScreenToTheMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // The runner must have created the app's own application class, so the start flow runs as
        // on a device.
        assertTrue(context instanceof MainApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The package's launch intent resolves to LandingActivity, which is the screen a launcher
        // opens.
        assertEquals(LandingActivity.class.getName(), launch.getComponent().getClassName());

        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, launch).setup().get();
        Intent next = runUntilNextScreen(landing);
        assertNotNull(next);
        assertEquals(InitEngineActivity.class.getName(), next.getComponent().getClassName());

        InitEngineActivity engine = Robolectric.buildActivity(InitEngineActivity.class, next).setup().get();
        // The rows show one by one; the start button turns on once the engine row is done.
        for (int s = 0; s < 30 && !engine.findViewById(R.id.btn_start).isEnabled(); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Fails if the start button is still disabled after 30 s of looper time.
        assertTrue(engine.findViewById(R.id.btn_start).isEnabled());
        engine.findViewById(R.id.btn_start).performClick();
        Intent main = runUntilNextScreen(engine);
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Two seconds let the main screen's posted work run before its window is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(mainActivity.getWindow().getDecorView().isShown());

        // The title bar's widget and upgrade buttons and the arrow under the tabs show on the light bar and header.
        ArrayList<View> icons = new ArrayList<>();
        View decor = mainActivity.getWindow().getDecorView();
        decor.findViewsWithText(icons, "Widgets", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        decor.findViewsWithText(icons, "Upgrade to Premium", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        icons.add(((HomeArrowView) mainActivity.findViewById(R.id.arrow_view)).arrow);
        // A total of three means each content description matched exactly one view, plus the
        // arrow.
        assertEquals(3, icons.size());
        for (View icon : icons) {
            // Each icon must be an ImageView whose drawable is a GradientDrawable, and that
            // drawable's default fill colour must not be white.
            assertNotEquals(Color.WHITE,
                    ((GradientDrawable) ((ImageView) icon).getDrawable()).getColor().getDefaultColor());
        }
    }
}
