/*
 * A clickable text span for the main activity that opens a lazy deletion article through an
 * ACTION_VIEW intent and draws as underlined blue_main text.
 */
package app.shredder.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import ora.lib.quanonex.ui.activity.QuanoNexMainActivity;

public final class LazyDeletionLinkSpan extends ClickableSpan
{
    public final QuanoNexMainActivity activity;
    
    public LazyDeletionLinkSpan(final QuanoNexMainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        // Unlike the data recovery span, clicking here leaves the ad start time untouched.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://en.wikipedia.org/wiki/Lazy_deletion")));
    }
    
    @Override
    public final void updateDrawState(final TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Replaces the link color applied by the super call.
        textPaint.setColor(x2.a_2.getColor(this.activity, R.color.blue_main));
        textPaint.setUnderlineText(true);
    }
}
