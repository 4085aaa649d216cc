package cw;

import android.app.Activity;
import android.view.View;

/**
 * Close button of a screen (kind 1, and any other kind): closes the activity it was given.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((Activity) target).finish();
    }
}
