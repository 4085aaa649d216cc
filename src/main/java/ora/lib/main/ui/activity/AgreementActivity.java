/*
 * Shows the agreement screen: the agree button is routed through a click dispatcher with code 21,
 * and the privacy line's bracketed part becomes a light-colored link dispatched with code 23.
 */
package ora.lib.main.ui.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;
import base.BaseActivity;
import callbacks.ClickDispatcher;
import callbacks.LinkClickDispatcher;
import compat.ResourceCompat;
import mvp.Presenter;
import spans.LinkSpan;

public class AgreementActivity extends BaseActivity<Presenter> {

    public static final int flag = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_agreement);
        findViewById(R.id.btn_agree).setOnClickListener(new ClickDispatcher(this, 21));
        TextView textView = (TextView) findViewById(R.id.tv_agree_to_privacy_policy);
        String string = getString(R.string.continue_to_agree_privacy_policy);
        int color = ResourceCompat.ColorHelper.getColor(this, R.color.text_light);
        LinkClickDispatcher onLinkClick = new LinkClickDispatcher(this, 23);
        // The text between "[" and "]" becomes a clickable link once the brackets are removed.
        int indexOf = string.indexOf("[");
        int closeIndex = string.indexOf("]");
        // Removing "[" shifts later characters left by one, so in the cleaned text the link ends
        // before closeIndex - 1. For example, "Read [Policy] now" has "[" at 5 and "]" at 12, so
        // the span is 5 to 11, which is "Policy". A missing "]" gives -2 and falls back to plain
        // text.
        int linkEnd = closeIndex - 1;
        if (indexOf < 0 || linkEnd <= indexOf) {
            textView.setText(string);
            return;
        }
        String replace = string.replace("[", "").replace("]", "");
        SpannableString spannableString = new SpannableString(replace);
        spannableString.setSpan(new LinkSpan(onLinkClick, spannableString, color), indexOf, linkEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod, taps on the span are not delivered to the TextView.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
        // 0 is a fully transparent color, so no highlight box is drawn while the link is pressed.
        textView.setHighlightColor(0);
    }
}
