/*
 * One click listener shared by several screens: onClick casts the stored target according to
 * clickType and then finishes it, goes back, or triggers an action on it. A target of the wrong
 * class for its clickType throws ClassCastException.
 */
package app.bridge;

import android.view.View;

import com.inmobi.media.Ug;

import ora.lib.antivirus.ui.activity.VirusPatternUpdateActivity;
import ora.lib.quanonex.ui.activity.ShredFileActivity;
import ora.lib.mireria.ui.activity.ScanJunkActivity;
import ora.lib.oblebex.ui.activity.WebBrowserDeveloperActivity;

public final class ActivityFinishClickDispatcher implements View.OnClickListener {

    public final int clickType;

    public final Object target;

    public ActivityFinishClickDispatcher(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                // Type 0 passes the target, as a Function1, and the clicked view to Ug.h.
                Ug.h((kotlin.jvm.functions.Function1) this.target, view);
                return;
            case 1:
                ((VirusPatternUpdateActivity) this.target).finish();
                return;
            case 2:
                ((ScanJunkActivity) this.target).onActionButtonClicked();
                return;
            case 3:
                ((ShredFileActivity) this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            // Any clickType outside 0 to 3 finishes a WebBrowserDeveloperActivity.
            default:
                ((WebBrowserDeveloperActivity) this.target).finish();
                return;
        }
    }
}
