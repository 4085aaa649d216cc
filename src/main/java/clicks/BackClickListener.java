package clicks;

import android.app.Activity;
import android.view.View;

/**
 * Back button of a screen's title bar: acts as the system back key on the activity it was given,
 * so the screen's own back handling (a confirmation, an ad) runs as well.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target) {
        this(target, 0);
    }

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((Activity) target).onBackPressed();
    }
}
