/*
 * Clickable span used inside the SD card permission dialog text: a click is passed on to an
 * OpenUrlClickListener, and the span is drawn in the app's clickable-span color taken from the
 * dialog's context.
 */
package ora.lib.emptyfolder.ui.activity.sd;

import android.text.Selection;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import app.documents.OpenUrlClickListener;

public final class SdCardPermissionSpan extends ClickableSpan {
    public final RequireDocumentApiForSDCardActivity.SdCardPermissionDialog host;
    public final OpenUrlClickListener listener;
    public final SpannableString text;

    public SdCardPermissionSpan(RequireDocumentApiForSDCardActivity.SdCardPermissionDialog host, OpenUrlClickListener openUrlClickListener, SpannableString spannableString) {
        this.host = host;
        this.listener = openUrlClickListener;
        this.text = spannableString;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(view);
        // After the click, any selection on the spanned text collapses to a cursor at position 0.
        Selection.setSelection(this.text, 0);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The default link styling is applied first, and the color set next replaces its color.
        super.updateDrawState(textPaint);
        textPaint.setColor(ContextCompat.getColor(this.host.getContext(), R.color.th_clickable_span));
    }
}
