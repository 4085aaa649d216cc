/*
 * Calls finish() on the clip detail screen, which returns to the screen that started it; nothing
 * is saved or cleared first.
 */
package listeners;

import android.view.View;

import ora.lib.clipboardmanager.ui.activity.ClipboardManagerContentActivity;

/** Back button of the clip detail screen: closes it. */
public final class ContentBackClickListener implements View.OnClickListener {
    public final ClipboardManagerContentActivity target;

    public ContentBackClickListener(ClipboardManagerContentActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        target.finish();
    }
}
