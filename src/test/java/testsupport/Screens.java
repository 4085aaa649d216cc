package testsupport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** What a user reads on a screen. */
public final class Screens {
    private Screens() {
    }

    /** Whether a text view under the given view shows exactly that text. */
    public static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
