/*
 * Callback that, on h(true), enables FeatureController and runs its initialization under
 * SafeRunner guarding. It also acts as a listener event that only null-checks its
 * PlaybackListener, and offers an append helper.
 */
package app.util2;

import events.Listeners;
import features.FeatureController;
import playback.PlaybackListener;
import safety.SafeRunner;

public final class AnalyticsInitCallback implements com.facebook.internal.k_2.a_2, Listeners.Event {
    @Override
    public void h(boolean z) {
        if (z) {
            FeatureController controller = FeatureController.instance;
            // Nothing runs when SafeRunner reports FeatureController disabled, and h(false) does
            // nothing either.
            if (!SafeRunner.isDisabled(FeatureController.class)) {
                try {
                    // The flag is set before initialize(), so it stays true even when initialize
                    // throws and the throwable goes to SafeRunner.
                    FeatureController.enabled = true;
                    FeatureController.instance.initialize();
                    return;
                } catch (Throwable th) {
                    SafeRunner.handleThrowable(FeatureController.class, th);
                    return;
                }
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    /**
     * This writes into sb in place, then returns all of its content. Example: 3 and "x" appended
     * to "a=" gives "a=3x".
     */
    public static String appendPair(int i, String str, StringBuilder sb) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }
}
