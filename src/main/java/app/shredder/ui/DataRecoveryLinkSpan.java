/*
 * A clickable text span for the main activity that opens an external data recovery article through
 * an ACTION_VIEW intent and resets the ad start time. It draws itself as underlined text in the
 * blue_main color.
 */
package app.shredder.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import ad.appopen.AdManager;

import ora.lib.quanonex.ui.activity.QuanoNexMainActivity;

public final class DataRecoveryLinkSpan extends ClickableSpan
{
    public final QuanoNexMainActivity activity;
    
    public DataRecoveryLinkSpan(final QuanoNexMainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://en.wikipedia.org/wiki/Data_recovery")));
        // Only the click resets the ad start time.
        AdManager.getInstance().getClass();
        AdManager.resetStartTime();
    }
    
    @Override
    public final void updateDrawState(final TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // The color is looked up against the owning activity each time the span is drawn,
        // replacing the link color that the super call applied.
        textPaint.setColor(x2.a_2.getColor(this.activity, R.color.blue_main));
        textPaint.setUnderlineText(true);
    }
}
