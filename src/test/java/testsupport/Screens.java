package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.Predicate;

/** What a user reads on a screen, and the clock that the screens run on. */
public final class Screens {
    private Screens() {
    }

    /** Frames run only as the clock moves, so screens with endless animations settle. */
    public static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Lets the app's background work run a moment, then moves the main clock on by that time. */
    public static void idle(long millis) throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The text view under the given view that shows exactly that text, or null. */
    public static TextView findText(View view, String text) {
        return textView(view, text, v -> true);
    }

    /** The text view under the given view that is shown on screen with exactly that text, or null. */
    public static TextView shownText(View view, String text) {
        return textView(view, text, View::isShown);
    }

    /** The text view under the given view that is itself VISIBLE with exactly that text, or null. */
    public static TextView visibleText(View view, String text) {
        return textView(view, text, v -> v.getVisibility() == View.VISIBLE);
    }

    private static TextView textView(View view, String text, Predicate<View> counts) {
        if (view instanceof TextView && counts.test(view) && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text, counts);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the user taps to reach a shown text: its nearest clickable view, or null. */
    public static View clickableWithText(View view, String text) {
        View v = shownText(view, text);
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** The first view of that type under the given view, with that id unless id is 0, or null. */
    public static <T extends View> T find(View view, Class<T> type, int id) {
        if (type.isInstance(view) && (id == 0 || view.getId() == id)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a text view under the given view shows exactly that text. */
    public static boolean showsText(View view, String text) {
        return findText(view, text) != null;
    }
}
