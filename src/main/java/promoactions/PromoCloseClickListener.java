package promoactions;

import android.app.Activity;
import android.view.View;

/** The close button of a promotion screen: closes it (the kind tells which screen set it). */
public final class PromoCloseClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public PromoCloseClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
