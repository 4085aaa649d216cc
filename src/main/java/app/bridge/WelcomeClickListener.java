/*
 * Click listener that, in mode 0, passes the owner and the clicked view to ae_2.a, and in any
 * other mode moves from the welcome activity to the select screen.
 */
package app.bridge;

import android.content.Intent;
import android.view.View;

import com.inmobi.media.ae_2;

import ora.lib.jalrivia.ui.activity.JalriViaSelectActivity;
import ora.lib.jalrivia.ui.activity.JalriViaWelcomeActivity;

public final class WelcomeClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;

    public WelcomeClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                ae_2.a((ae_2)this.owner, view);
                break;
            default:
                JalriViaWelcomeActivity activity = (JalriViaWelcomeActivity)this.owner;
                activity.startActivity(new Intent(activity, JalriViaSelectActivity.class));
                // Finishing the welcome activity right after starting the next one removes it from
                // the back stack, so pressing back does not return to it.
                activity.finish();
        }

    }
}
