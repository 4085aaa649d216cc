package emptyfolderlisteners;

import android.app.Activity;
import android.view.View;

/** Back button of the empty folder cleaner's title bar: closes the screen. */
public final class NavigationClickListener implements View.OnClickListener {
    public final Activity activity;

    public NavigationClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
