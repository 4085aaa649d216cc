/*
 * Routes clicks from several screens through one View.OnClickListener: the constructor stores a
 * target and a clickType, and onClick casts the target according to that type and runs one action
 * on it. Each clickType must be paired with a target of the matching class, or the cast throws
 * ClassCastException.
 */
package app.bridge;

import android.view.View;

import com.inmobi.media.Ug;
import com.welvelix.common.activity.ThinkActivity;

import ora.lib.antivirus.ui.activity.VirusPatternUpdateActivity;
import ora.lib.applock.ui.activity.BreakInAlertListActivity;
import ora.lib.mireria.ui.activity.ScanJunkActivity;
import ora.lib.oblebex.ui.activity.WebBrowserBookmarkActivity;

public final class ActivityClickDispatcher implements View.OnClickListener {

    public final int clickType;

    public final Object target;

    public ActivityClickDispatcher(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                // Type 0 passes the target, as a Function1, and the clicked view to Ug.f.
                Ug.f((kotlin.jvm.functions.Function1) this.target, view);
                return;
            case 1:
                ((VirusPatternUpdateActivity) this.target).finish();
                return;
            case 2: {
                ThinkActivity activity = (BreakInAlertListActivity) this.target;
                // Shows a new delete-confirm dialog fragment, tagged with its class name, through
                // the dialogHelper of the activity.
                activity.dialogHelper.showDialog(new BreakInAlertListActivity.DeleteConfirmDialogFragment(),
                        "DeleteConfirmDialogFragment");
                return;
            }
            case 3:
                ((ScanJunkActivity) this.target).finish();
                return;
            // Any value outside 0 to 3, negative ones too, ends here and needs a
            // WebBrowserBookmarkActivity.
            default:
                ((WebBrowserBookmarkActivity) this.target).startFingerprintAuth();
                return;
        }
    }
}
