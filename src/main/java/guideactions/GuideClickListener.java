package guideactions;

import android.app.Activity;
import android.view.View;

/** A guide screen's button, by kind. Kind 1: the Samsung "never sleeping apps" guide's "Got it" closes the guide. */
public final class GuideClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public GuideClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((Activity) target).finish();
    }
}
