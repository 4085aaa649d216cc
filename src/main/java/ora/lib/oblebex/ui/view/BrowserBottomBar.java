/*
 * Builds, entirely in code, a horizontal bar of five equal-width cells whose on-screen order is
 * the order of the constructor's addButton and addView calls. Each clickable cell carries its
 * integer action code as a view tag, and the single onClick reads the tag back and passes it to
 * BottomBarListener. The tabs cell is a frame holding a centred count badge. The enable setters
 * dim disabled buttons, and setBookmarkAdded swaps the bookmark icon and its selected state.
 */
package ora.lib.oblebex.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import app.browser.callback.BookmarkLongClickListener;

/**
 * The tool bar under a web tab: back (1), forward (2), bookmark (5, long press opens the
 * bookmarks), tabs with the open tab count (6) and exit (4). A click tells the listener which
 * button it was.
 */
public class BrowserBottomBar extends LinearLayout implements View.OnClickListener {

    public interface BottomBarListener {
        void onButtonClicked(int action);
    }

    public final ImageView backwardView;
    public final ImageView forwardView;
    public final ImageView bookmarkView;
    public final FrameLayout tabsView;
    public final TextView tabCountView;
    public final ImageView exitView;
    public BottomBarListener listener;
    public boolean bookmarkAdded;

    public BrowserBottomBar(Context context) {
        this(context, null);
    }

    public BrowserBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backwardView = addButton(context, R.drawable.ic_vector_browser_back, 1);
        backwardView.setId(R.id.iv_backward);
        forwardView = addButton(context, R.drawable.ic_vector_browser_forward, 2);
        forwardView.setId(R.id.iv_forward);
        bookmarkView = addButton(context, R.drawable.ic_vector_browser_bookmark, 5);
        bookmarkView.setId(R.id.iv_bookmark);
        // The long press goes to BookmarkLongClickListener, outside the tag-based click path that
        // the short tap still uses.
        bookmarkView.setOnLongClickListener(new BookmarkLongClickListener(this));

        tabsView = new FrameLayout(context);
        tabsView.setId(R.id.v_tabs);
        tabCountView = new TextView(context);
        tabCountView.setGravity(Gravity.CENTER);
        tabCountView.setTextColor(Color.DKGRAY);
        tabCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tabCountView.setBackgroundResource(R.drawable.bg_browser_tab_count);
        // The badge is a 22dp square centred inside the 48dp-high cell.
        int size = dp(22);
        tabsView.addView(tabCountView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        // The tag and the click listener sit on the frame, not on the badge, so a tap anywhere in
        // the cell reports action 6.
        tabsView.setTag(6);
        tabsView.setOnClickListener(this);
        // Zero width with weight 1 gives every cell an equal share of the bar's width.
        addView(tabsView, new LayoutParams(0, dp(48), 1f));

        exitView = addButton(context, R.drawable.ic_vector_browser_exit, 4);
        exitView.setId(R.id.iv_exit);
        // The badge reads 1 until the owner reports another count.
        setTabButtonCount(1);
    }

    /**
     * Appends the button to the end of the bar and stores the action code as its tag, so onClick
     * needs no per-button listener.
     */
    private ImageView addButton(Context context, int iconRes, int action) {
        ImageView view = new ImageView(context);
        view.setImageResource(iconRes);
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setTag(action);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(0, dp(48), 1f));
        return view;
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding to the nearest pixel. For example, 22dp at density 2.75
        // is 60.5 and becomes 61.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onClick(View view) {
        // A view without an Integer tag, or a missing listener, makes the click do nothing.
        if (listener != null && view.getTag() instanceof Integer) {
            listener.onButtonClicked((Integer) view.getTag());
        }
    }

    public void setListener(BottomBarListener listener) {
        this.listener = listener;
    }

    public void setBackwardButtonEnabled(boolean enabled) {
        setButtonEnabled(backwardView, enabled);
    }

    public void setForwardButtonEnabled(boolean enabled) {
        setButtonEnabled(forwardView, enabled);
    }

    public void setBookmarkEnabled(boolean enabled) {
        setButtonEnabled(bookmarkView, enabled);
    }

    /** Filled star for a bookmarked page, outline otherwise. */
    public void setBookmarkAdded(boolean added) {
        bookmarkAdded = added;
        bookmarkView.setImageResource(added ? R.drawable.ic_vector_browser_bookmark_added : R.drawable.ic_vector_browser_bookmark);
        // The selected state lets state-dependent drawables follow the bookmark flag along with
        // the icon swap.
        bookmarkView.setSelected(added);
    }

    public void setTabButtonCount(int count) {
        // Counts over 99 show the fixed text ":D", and negative counts show 0. For example, 150
        // gives ":D", -3 gives "0" and 42 gives "42".
        tabCountView.setText(count > 99 ? ":D" : String.valueOf(Math.max(count, 0)));
    }

    private static void setButtonEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        // A disabled button is both unclickable and drawn at 30% opacity.
        view.setAlpha(enabled ? 1f : 0.3f);
    }
}
