package titlebar;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * Back button of a screen's title bar: goes back as the system back key does (the screen's own
 * back handling first, else it closes). The kind tells which screen it was made for.
 */
public final class TitleBackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public TitleBackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        } else {
            activity.onBackPressed();
        }
    }
}
