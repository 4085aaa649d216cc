package clicks;

import android.content.Intent;
import android.view.View;

import ora.lib.calvovia.ui.activity.ScreenshotMainActivity;
import ora.lib.calvovia.ui.activity.ScreenshotRecycleBinActivity;

/**
 * The screenshot cleaner's recycle bin button: opens the bin with request code 17, so that a
 * restore (result 257) makes the screen scan again.
 */
public final class RecycleBinClickListener implements View.OnClickListener {
    public final ScreenshotMainActivity activity;

    public RecycleBinClickListener(ScreenshotMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, ScreenshotRecycleBinActivity.class), 17);
    }
}
