/*
 * Runs a deferred action that needs a Context. The constructor used sets the type: a
 * Context-and-Intent instance starts that activity, and an insets-and-Context instance passes both
 * to J5.b.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.view.WindowInsets;

import com.inmobi.media.J5;
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

public final class ContextRunnable implements Runnable {

    public final int type;
    public final Object payload;
    public final Context context;

    public ContextRunnable(WindowInsets insets, Context context) {
        this.type = 1;
        this.payload = insets;
        this.context = context;
    }

    public ContextRunnable(Context context, Intent intent) {
        this.type = 0;
        this.context = context;
        this.payload = intent;
    }

    @Override
    public final void run() {
        // Type 0 is set only by the Intent constructor and type 1 only by the WindowInsets one.
        // Because the fields are final, the payload cast in each case always matches.
        switch (this.type) {
            case 0:
                int i = CommonGuideDialogActivity.DEFAULT_FLAG;
                this.context.startActivity((Intent) this.payload);
                return;
            default:
                J5.b((WindowInsets) this.payload, this.context);
        }

    }
}
