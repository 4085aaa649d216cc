package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ora.lib.main.ui.activity.PrivacyPolicyActivity;

/**
 * A link in a text that acts by kind. Kind 23: the agreement screen's privacy policy link, which
 * opens the privacy policy screen.
 */
public final class LinkClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public LinkClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) target;
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }
}
