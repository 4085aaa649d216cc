package listener;

import android.app.Activity;
import android.view.View;

/**
 * Click that closes the screen it belongs to (type 2: the empty area around a dialog screen's
 * dialog).
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ActivityClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        ((Activity) target).finish();
    }
}
