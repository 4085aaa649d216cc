/*
 * Clickable span that passes taps on to a shared link action and paints its text in a colour
 * looked up through the host fragment's context.
 */
package ora.lib.emptyfolder.ui.activity.sd;

import android.text.Selection;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import antivirus.security.clean.master.battery.ora.R;
import link.LinkClickAction;

/** The SD card permission dialog's "watch video guide" link, drawn in the clickable-span colour. */
public final class WatchVideoSpan extends ClickableSpan {
    public final Fragment host;
    public final LinkClickAction action;
    public final SpannableString text;

    public WatchVideoSpan(Fragment host, LinkClickAction action, SpannableString text) {
        this.host = host;
        this.action = action;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // After the action runs, the selection collapses to position 0 of the span's text, which
        // removes any highlight the tap left.
        action.onClick(view);
        Selection.setSelection(text, 0);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // The colour is looked up on each draw through the fragment's context, so the fragment
        // must be attached whenever the text is drawn.
        textPaint.setColor(ContextCompat.getColor(host.getContext(), R.color.th_clickable_span));
    }
}
