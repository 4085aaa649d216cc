package more;

import android.content.Intent;
import android.view.View;

import ora.lib.widget.activity.WidgetFunctionActivity;
import ora.lib.widget.activity.WidgetManualGuideActivity;

/** The "more" button of the widget screen: opens the guide to adding widgets by hand. */
public final class MoreClickListener implements View.OnClickListener {
    public final WidgetFunctionActivity activity;
    public final int kind;

    public MoreClickListener(WidgetFunctionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, WidgetManualGuideActivity.class));
    }
}
