/*
 * Runs the junk cleaner with both last-clean times set to now, so it goes straight from the
 * prepare screen to the clean result. It polls until the result fragment has a view, waits for the
 * page to settle, and checks the cache-removed message. It then counts the suggestion cards,
 * expecting exactly 4, and picks out the notification-cleaner card by its title. That card's
 * button must read "Enable" and start the notification cleaner's main screen. Before anything
 * runs, the recorder's static instance is cleared so it is rebuilt for this test's application.
 */
package ora.lib.mireria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.pauseFrames;
import static testsupport.Storage.sharedStorage;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import antivirus.security.clean.master.battery.ora.R;
import cardviews.CardItemView;
import home.TaskResultFragment;
import ora.lib.mireria.ui.activity.CleanJunkActivity;
import ora.lib.mireria.ui.activity.PrepareScanJunkActivity;
import ora.lib.telsara.ui.activity.TelsaRaMainActivity;
import usage.NetworkUsageRecorder;

/**
 * After a junk clean the result page shows the clean result with suggestion cards of other features; the
 * notification cleaner's card (it is off) opens the notification cleaner.
 */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanResultScreenTest {

    /**
     * Returns the first attached TaskResultFragment that already has a view, or null. Fragments
     * added before their view is created are skipped, so polling waits until the page can be read.
     */
    private static TaskResultFragment resultPage(CleanJunkActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TaskResultFragment && fragment.getView() != null) {
                return (TaskResultFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void cleanResultShowsSuggestionsThatOpenTheirFeature() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        // The notification cleaner's controller may still hold the Application of an earlier test.
        Field controller = NetworkUsageRecorder.class.getDeclaredField("instance");
        controller.setAccessible(true);
        // Setting the static field instance to null through reflection makes the next access
        // create the controller again with the current application.
        controller.set(null, null);
        sharedStorage(context);
        // Junk and caches were cleaned a moment ago, so the cleaner goes straight to its clean result.
        long now = System.currentTimeMillis();
        context.getSharedPreferences("junk_clean", 0).edit()
                .putLong("last_clean_junk_time", now).putLong("last_clean_cache_time", now).commit();

        PrepareScanJunkActivity prepare = Robolectric.buildActivity(PrepareScanJunkActivity.class).setup().get();
        // The prepare screen must hand off to CleanJunkActivity at once, with the recorded intent
        // as its first start.
        Intent next = shadowOf(prepare).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CleanJunkActivity.class.getName(), next.getComponent().getClassName());
        CleanJunkActivity clean = Robolectric.buildActivity(CleanJunkActivity.class, next).setup().get();
        TaskResultFragment result = null;
        // Up to 60 rounds of 50 ms real sleep and 500 ms looper time, about 3 s real and 30 s
        // looper time at most.
        for (int i = 0; i < 60 && result == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            result = resultPage(clean);
        }
        assertNotNull(result);
        // Three more seconds of looper time let the page finish filling in its message and cards
        // before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(context.getString(R.string.text_cache_is_removed), result.messageView.getText().toString());

        ViewGroup cards = result.resultView;
        CardItemView notificationCleaner = null;
        int shown = 0;
        // Only CardItemView children count as cards; other children of the result view are
        // skipped. The title is matched with contentEquals because the view's text is a
        // CharSequence.
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            if (card instanceof CardItemView) {
                shown++;
                if (context.getString(R.string.title_notification_clean)
                        .contentEquals(((CardItemView) card).titleView.getText())) {
                    notificationCleaner = (CardItemView) card;
                }
            }
        }
        assertEquals(4, shown);
        assertNotNull(notificationCleaner);
        // The card's button reads "Enable" while the notification cleaner is off.
        assertEquals(context.getString(R.string.enable), notificationCleaner.actionButton.getText().toString());

        notificationCleaner.actionButton.performClick();
        // The recorded start is expected to target the notification cleaner's main activity.
        Intent opened = shadowOf(clean).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(TelsaRaMainActivity.class.getName(), opened.getComponent().getClassName());
    }
}
