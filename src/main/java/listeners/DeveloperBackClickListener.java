package listeners;

import android.app.Activity;
import android.view.View;

/**
 * Back button of a developer screen's title bar: closes the screen.
 */
public final class DeveloperBackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DeveloperBackClickListener(Object target) {
        this(target, 0);
    }

    public DeveloperBackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((Activity) target).finish();
    }
}
