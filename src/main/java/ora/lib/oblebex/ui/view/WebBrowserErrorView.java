/*
 * Builds the error page in code as a vertical, centred white column: a dark 16sp message line, a
 * lighter 13sp description and a retry button. The button's clicks go to a ClickActionListener
 * built with this view and 0. Whoever shows the page sets the texts through the public fields and
 * attaches the owning tab with setCallback.
 */
package ora.lib.oblebex.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import app.browser.callback.ClickActionListener;

/**
 * Shown over a tab whose page failed to load: what went wrong and a retry button, which asks the
 * callback's tab to reload.
 */
public class WebBrowserErrorView extends LinearLayout {

    /** The tab the error view belongs to. */
    public interface ErrorCallback {
    }

    public final TextView messageView;
    public final TextView descriptionView;
    public final Button retryButton;
    public ErrorCallback callback;

    public WebBrowserErrorView(Context context) {
        this(context, null);
    }

    public WebBrowserErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        // The padding is 24dp turned into pixels by the screen density. For example, a density of
        // 2.0 gives 48 px on every side.
        int pad = Math.round(24 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        messageView = new TextView(context);
        // Setting the ids lets findViewById reach these children even though they are built in
        // code and not inflated.
        messageView.setId(R.id.tv_message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(messageView);
        descriptionView = new TextView(context);
        descriptionView.setId(R.id.tv_description);
        descriptionView.setGravity(Gravity.CENTER);
        descriptionView.setTextColor(Color.GRAY);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The gap is half the padding above the description and the full padding below it. At
        // density 2.0 that is 24 px and 48 px, which sets the description apart from the button.
        descriptionView.setPadding(0, pad / 2, 0, pad);
        addView(descriptionView);
        retryButton = new Button(context);
        retryButton.setId(R.id.btn_retry);
        retryButton.setText(R.string.retry);
        retryButton.setOnClickListener(new ClickActionListener(this, 0));
        addView(retryButton);
    }

    /**
     * This replaces any earlier callback, and a null value is stored as it is.
     */
    public void setCallback(ErrorCallback callback) {
        this.callback = callback;
    }
}
