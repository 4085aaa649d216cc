package listitem;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A list row that shows a title and, on its right, a value (a setting's current choice, an info
 * string). Clicking it reports to the row's click listener.
 */
public class CleanDbItem extends DeveloperItem {

    public final TextView valueView;

    public CleanDbItem(Context context, int id, String title) {
        super(context, id);
        setTitle(title);
        valueView = new TextView(context);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        valueView.setTextColor(0xFF888888);
        valueView.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = dp(8);
        addView(valueView, params);
    }

    public void setValue(CharSequence value) {
        valueView.setText(value);
        valueView.setVisibility(TextUtils.isEmpty(value) ? GONE : VISIBLE);
    }

    public CharSequence getValue() {
        return valueView.getText();
    }

    public void setValueTextColor(int color) {
        valueView.setTextColor(color);
    }
}
