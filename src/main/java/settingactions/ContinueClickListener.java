package settingactions;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the toolbar settings title bar (kind 0, and any other kind): closes the screen.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ContinueClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((Activity) target).finish();
    }
}
