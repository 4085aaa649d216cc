package callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import ora.security.ui.activity.MainActivity;

/**
 * A click listener that acts by kind. Kind 21: the agreement screen's "agree" button, which
 * records the agreement (the notification reminders wait for it), opens the main screen and
 * closes the agreement screen.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) target;
        SharedPreferences prefs = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit().putBoolean("is_agreement_agreed", true).apply();
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
