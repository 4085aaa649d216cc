package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * A home screen widget's or the notification toolbar's button sends a "jump_feature" intent to the
 * landing screen, which passes it to the main screen, which opens the feature. This follows those
 * two screens as Android would start them and gives back the intent of the screen they open.
 */
public final class FeatureJump {
    private FeatureJump() {
    }

    /** Forgets the screens started so far, so that the next one read is the one a tap starts. */
    public static void forgetStartedScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    public static Intent follow(Intent jump) throws Exception {
        Intent next = jump;
        for (int hop = 0; hop < 2 && next != null; hop++) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(cls, next).setup().get();
            for (int s = 0; s < 20 && shadowOf(screen).peekNextStartedActivity() == null; s++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }
}
