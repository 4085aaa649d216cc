package transitions;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import android.view.ViewGroup;

/** Starts a transition over the changes made to a view group in the current frame. */
public final class TransitionRunner {
    private TransitionRunner() {
    }

    public static void begin(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
