package guide;

import android.app.Activity;
import android.view.View;

/** The back button of the widget guide screen: closes it. */
public final class ManualGuideBackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ManualGuideBackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
