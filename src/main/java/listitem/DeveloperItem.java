package listitem;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a {@link com.welvelix.common.ui.thinklist.ThinkList}: a title with an optional comment
 * under it and a right-hand part that each kind of row fills (a value, a switch). The row's id is
 * the id given at construction; a click reports (position in the list, id) to the click listener.
 */
public abstract class DeveloperItem extends LinearLayout implements View.OnClickListener {

    /**
     * Told about a click on a row: position in its list and the row's id. Implementations override
     * the one method their code names; the others forward to the next one.
     */
    public interface ResultListener {
        default void onItemClick(int position, int id) {
            onResult(position, id);
        }

        default void onResult(int position, int id) {
            onRequestResult(position, id);
        }

        default void onRequestResult(int position, int id) {
            onResultReceived(position, id);
        }

        default void onResultReceived(int position, int id) {
        }
    }

    /** Same callback as {@link ResultListener}. */
    public interface OnItemClickListener extends ResultListener {
    }

    public final TextView titleView;
    public final TextView commentView;
    public final LinearLayout textContainer;
    public int position;
    public ResultListener thinkItemClickListener;

    public DeveloperItem(Context context, int id) {
        super(context);
        setId(id);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(56));
        setPadding(dp(16), dp(8), dp(16), dp(8));
        setBackgroundColor(Color.WHITE);

        textContainer = new LinearLayout(context);
        textContainer.setOrientation(VERTICAL);
        addView(textContainer, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(0xFF333333);
        textContainer.addView(titleView);

        commentView = new TextView(context);
        commentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        commentView.setTextColor(0xFF999999);
        commentView.setVisibility(GONE);
        textContainer.addView(commentView);

        setOnClickListener(this);
    }

    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setComment(CharSequence comment) {
        commentView.setText(comment);
        commentView.setVisibility(TextUtils.isEmpty(comment) ? GONE : VISIBLE);
    }

    public void setThinkItemClickListener(ResultListener listener) {
        this.thinkItemClickListener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void onClick(View view) {
        if (thinkItemClickListener != null) {
            thinkItemClickListener.onItemClick(position, getId());
        }
    }
}
