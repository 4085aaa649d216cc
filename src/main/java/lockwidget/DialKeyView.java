/*
 * Builds one dial pad key as a frame holding a centred column of a large digit over small letters;
 * callers set the texts, the colours from a DialTheme and an int code that a click handler can
 * read back with getCode.
 */
package lockwidget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One key of the dial pad: a digit with its letters, or an icon; it reports its code. */
public class DialKeyView extends FrameLayout {
    /**
     * Not created in the constructor; it stays null until assigned.
     */
    public ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * 0 until setCode is called.
     */
    private int code;

    public DialKeyView(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        titleView.setGravity(Gravity.CENTER);
        subtitleView = new TextView(context);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        subtitleView.setGravity(Gravity.CENTER);
        column.addView(titleView);
        column.addView(subtitleView);
        // The column fills the whole key, so its centre gravity places the texts in the middle of
        // the key's area.
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setClickable(true);
    }

    public void setTheme(DialTheme theme) {
        // A null theme leaves the current text colours as they are.
        if (theme != null) {
            titleView.setTextColor(theme.titleColor);
            subtitleView.setTextColor(theme.subtitleColor);
        }
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }
}
