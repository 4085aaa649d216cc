package listener;

import android.app.Activity;
import android.view.View;

/**
 * Title bar back button of a screen: type 3 goes back like the system back key (a web screen
 * first goes back in its page history when it handles back itself).
 */
public final class ActivityNavigationListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public ActivityNavigationListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (activity instanceof androidx.activity.ComponentActivity) {
            ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        } else {
            activity.onBackPressed();
        }
    }
}
