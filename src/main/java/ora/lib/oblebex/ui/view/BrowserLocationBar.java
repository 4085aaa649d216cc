/*
 * Builds, in code, a FrameLayout that stacks two 52dp panels: the address panel and the
 * find-in-page panel, only one of which is visible at a time. Along the bottom edge sit a 1dp idle
 * line and a 3dp progress bar. Buttons in both panels carry integer action tags that one onClick
 * passes, together with the tapped view, to LocationBarListener. The title area reports separately
 * through onTitleClicked, and search-key presses go to LocationBarEditorActionListener.
 * setProgress swaps the reload and stop buttons and the two bottom lines, and setInSearchMode
 * swaps the panels and shows or hides the keyboard.
 */
package ora.lib.oblebex.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import app.browser.callback.LocationBarEditorActionListener;

/**
 * The address bar above a web tab: the site icon and title (a tap asks to edit the address),
 * home (0), reload (1) or stop (2) and menu (3) buttons, and a thin progress line while a page
 * loads. In search mode it turns into the find-in-page panel: the search text, previous (10),
 * next (11) and close (12).
 */
public class BrowserLocationBar extends FrameLayout implements View.OnClickListener {

    /** Told of the find-in-page search; the bar's listener is one too. */
    public interface SearchListener {
    }

    public interface LocationBarListener extends SearchListener {
        void onActionClicked(int action, View view);

        /** The title was tapped: edit the address. */
        default void onTitleClicked() {
        }
    }

    public final LinearLayout addressPanel;
    public final ImageView favIconView;
    public final TextView titleView;
    public final ImageView homeButton;
    public final ImageView refreshButton;
    public final ImageView stopButton;
    public final ImageView menuButton;
    public final View idleView;
    public final ProgressBar loadingView;
    public final LinearLayout searchPanel;
    public final EditText urlInput;
    /**
     * Both fields are set to the same object by setBrowserLocationBarListener.
     */
    public LocationBarListener listener;
    public SearchListener searchListener;
    /** While true, the search key does not start a search. */
    public boolean blocked;

    public BrowserLocationBar(Context context) {
        this(context, null);
    }

    public BrowserLocationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both panels use this height, so switching modes leaves the bar's size unchanged.
        int height = dp(52);

        addressPanel = new LinearLayout(context);
        addressPanel.setOrientation(LinearLayout.HORIZONTAL);
        addressPanel.setGravity(Gravity.CENTER_VERTICAL);
        addressPanel.setPadding(dp(8), 0, dp(4), 0);
        // Added first, so the search panel, added last, is drawn above it when both occupy the
        // same area.
        addView(addressPanel, new LayoutParams(LayoutParams.MATCH_PARENT, height));

        // Children go left to right: home, the weighted title area, refresh, the stop button in
        // the same slot, then menu.
        homeButton = addButton(addressPanel, context, R.drawable.ic_vector_browser_home, 0);
        LinearLayout titleArea = new LinearLayout(context);
        titleArea.setId(R.id.v_title_area);
        titleArea.setOrientation(LinearLayout.HORIZONTAL);
        titleArea.setGravity(Gravity.CENTER_VERTICAL);
        titleArea.setBackgroundResource(R.drawable.bg_browser_location_title);
        titleArea.setPadding(dp(8), 0, dp(8), 0);
        // The title area has no tag and its own listener, so taps on it never reach onClick or
        // onActionClicked.
        titleArea.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClicked();
            }
        });
        favIconView = new ImageView(context);
        favIconView.setId(R.id.iv_fav_icon);
        titleArea.addView(favIconView, new LinearLayout.LayoutParams(dp(18), dp(18)));
        titleView = new TextView(context);
        titleView.setId(R.id.tv_title);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(Color.DKGRAY);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setPadding(dp(8), 0, 0, 0);
        // Weight 1 lets the title take the width left over after the 18dp icon, with long titles
        // ellipsized at the end.
        titleArea.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        addressPanel.addView(titleArea, new LinearLayout.LayoutParams(0, dp(36), 1f));
        refreshButton = addButton(addressPanel, context, R.drawable.ic_vector_browser_refresh, 1);
        stopButton = addButton(addressPanel, context, R.drawable.ic_vector_browser_stop, 2);
        // Stop starts hidden, and setProgress then keeps exactly one of refresh and stop visible.
        stopButton.setVisibility(GONE);
        menuButton = addButton(addressPanel, context, R.drawable.ic_vector_browser_more, 3);

        idleView = new View(context);
        idleView.setBackgroundColor(0x1F000000);
        // The idle line and the progress bar share the bottom edge, and setProgress shows only one
        // of them at a time.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(1), Gravity.BOTTOM);
        addView(idleView, lineParams);
        loadingView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 100 matches the threshold setProgress uses to decide that loading has
        // finished.
        loadingView.setMax(100);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(3), Gravity.BOTTOM));

        searchPanel = new LinearLayout(context);
        searchPanel.setOrientation(LinearLayout.HORIZONTAL);
        searchPanel.setGravity(Gravity.CENTER_VERTICAL);
        searchPanel.setBackgroundColor(Color.WHITE);
        searchPanel.setPadding(dp(12), 0, dp(4), 0);
        urlInput = new EditText(context);
        urlInput.setId(R.id.et_search);
        urlInput.setSingleLine(true);
        // The IME shows a search key, and its press goes to LocationBarEditorActionListener, which
        // is built with this bar.
        urlInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        urlInput.setHint(android.R.string.search_go);
        urlInput.setOnEditorActionListener(new LocationBarEditorActionListener(this));
        searchPanel.addView(urlInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        // The find buttons are not kept in fields; they reach the listener only through their tags
        // 10, 11 and 12.
        addButton(searchPanel, context, R.drawable.ic_vector_browser_find_previous, 10);
        addButton(searchPanel, context, R.drawable.ic_vector_browser_find_next, 11);
        addButton(searchPanel, context, R.drawable.ic_vector_browser_find_close, 12);
        // Hidden until setInSearchMode(true) brings it forward.
        searchPanel.setVisibility(GONE);
        addView(searchPanel, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    /**
     * Adds a 40dp square button to the given panel and stores the action code as its tag for
     * onClick.
     */
    private ImageView addButton(LinearLayout parent, Context context, int iconRes, int action) {
        ImageView view = new ImageView(context);
        view.setImageResource(iconRes);
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setTag(action);
        view.setOnClickListener(this);
        parent.addView(view, new LinearLayout.LayoutParams(dp(40), dp(40)));
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onClick(View view) {
        // A missing listener or a view without an Integer tag makes the click do nothing.
        // Otherwise the tag and the tapped view are passed on.
        if (listener != null && view.getTag() instanceof Integer) {
            listener.onActionClicked((Integer) view.getTag(), view);
        }
    }

    public void setBrowserLocationBarListener(LocationBarListener listener) {
        this.listener = listener;
        this.searchListener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Shows the progress line (and stop in place of reload) until the page reaches 100. */
    public void setProgress(int progress) {
        // Any value of 100 or more counts as loaded. For example, 42 shows the progress line and
        // stop, and 100 shows the idle line and refresh.
        boolean loading = progress < 100;
        loadingView.setProgress(progress);
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        idleView.setVisibility(loading ? GONE : VISIBLE);
        stopButton.setVisibility(loading ? VISIBLE : GONE);
        refreshButton.setVisibility(loading ? GONE : VISIBLE);
    }

    /** Switches between the address bar and the find-in-page panel (its text is cleared on leaving). */
    public void setInSearchMode(boolean inSearchMode) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inSearchMode) {
            // INVISIBLE keeps the address panel's layout while the search panel covers it. On
            // leaving search mode, the search panel goes GONE instead.
            addressPanel.setVisibility(INVISIBLE);
            searchPanel.setVisibility(VISIBLE);
            // Focus is requested before showSoftInput, because the keyboard attaches to the
            // focused view.
            urlInput.requestFocus();
            if (imm != null) {
                imm.showSoftInput(urlInput, 0);
            }
        } else {
            searchPanel.setVisibility(GONE);
            addressPanel.setVisibility(VISIBLE);
            // Clearing the text means the next entry into search mode starts empty.
            urlInput.setText(null);
            if (imm != null) {
                // The keyboard is hidden using the input's window token, which fails quietly if
                // the view is not attached.
                imm.hideSoftInputFromWindow(urlInput.getWindowToken(), 0);
            }
        }
    }
}
