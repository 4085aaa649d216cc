package listener;

import android.app.Activity;
import android.view.View;

/** The back button of the battery info screen: closes it (through its interstitial). */
public final class InfoBackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public InfoBackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
