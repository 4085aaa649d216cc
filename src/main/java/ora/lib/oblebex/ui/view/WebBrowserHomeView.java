/*
 * Builds the home page in code: a ScrollView holds a vertical column with a search row, a
 * four-column shortcut grid and an ad wrapper that starts hidden. The search row is a tappable
 * text plus a menu icon. Clicks on search and menu go to HomeClickListener and
 * HomeDuplicateClickListener, each built with this view, and the shortcut adapter gets a
 * HomeViewCallback wrapping this view. The callback and the ad presenter are each kept in two
 * fields that are assigned together. loadNativeAd first checks shouldShowAd, then records the ad
 * scene, then creates the presenter.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ad.appopen.AdManager;
import adtype.AdType;
import antivirus.security.clean.master.battery.ora.R;
import app.browser.callback.HomeClickListener;
import app.browser.callback.HomeDuplicateClickListener;
import app.browser.callback.HomeViewCallback;
import app.browser.callback.NativeAdLoadListener;
import app.core.ThLogger;
import app.oblebex.adapter.ShortcutAdapter;

/**
 * The secure browser's home page, shown over the web view of a tab that has no page: a search
 * box (a tap opens the address editor), the menu button, shortcuts to popular sites and a native
 * ad below them.
 */
public class WebBrowserHomeView extends FrameLayout {
    public static final ThLogger LOGGER = new ThLogger("WebBrowserHomeView");

    /** What the home page asks of its tab. */
    public interface BrowserHomeCallback {
        /** A shortcut was picked. */
        void openUrl(String url);
    }

    /**
     * setCallback assigns this field and callback together. Writing only one of them directly
     * leaves the two out of step.
     */
    public BrowserHomeCallback homeCallback;
    /** The same callback as {@link #homeCallback}. */
    public BrowserHomeCallback callback;
    public final View rootLayout;
    public final View searchView;
    public final View menuView;
    public final RecyclerView shortcutsView;
    public final ShortcutAdapter shortcutAdapter;
    public final View adWrapperView;
    public final LinearLayout adContainer;
    /**
     * Only loadNativeAd assigns this field, always together with nativeAdPresenter.
     */
    public AdManager.NativeAdPresenter adPresenter;
    /** The same presenter as {@link #adPresenter}. */
    public AdManager.NativeAdPresenter nativeAdPresenter;
    /** When the current native ad was loaded (elapsedRealtime), 0 when none was. */
    public long adShownTime;

    public WebBrowserHomeView(Context context) {
        this(context, null);
    }

    public WebBrowserHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // The column sits in a ScrollView so the page can scroll when the shortcuts and the ad are
        // taller than the screen.
        ScrollView scrollView = new ScrollView(context);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout root = new LinearLayout(context);
        root.setId(R.id.ll_home_root);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(16), dp(48), dp(16), dp(16));
        // The ScrollView's child has a wrap_content height so it is measured to its full content
        // height, and that height is what gets scrolled.
        scrollView.addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rootLayout = root;

        LinearLayout searchRow = new LinearLayout(context);
        searchRow.setOrientation(LinearLayout.HORIZONTAL);
        searchRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView search = new TextView(context);
        search.setId(R.id.tv_search);
        search.setText(R.string.hint_browser_search);
        search.setTextColor(Color.GRAY);
        search.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        search.setGravity(Gravity.CENTER_VERTICAL);
        search.setPadding(dp(16), 0, dp(16), 0);
        search.setBackgroundResource(R.drawable.bg_browser_location_title);
        search.setOnClickListener(new HomeClickListener(this, 0));
        // A width of 0 with weight 1 gives the search box all the width the 48dp menu leaves. For
        // example, a 360dp screen less 32dp of padding leaves 328dp, and the box gets 280dp.
        searchRow.addView(search, new LinearLayout.LayoutParams(0, dp(48), 1f));
        searchView = search;
        ImageView menu = new ImageView(context);
        menu.setId(R.id.iv_menu);
        menu.setImageResource(R.drawable.ic_vector_browser_more);
        menu.setScaleType(ImageView.ScaleType.CENTER);
        menu.setOnClickListener(new HomeDuplicateClickListener(this, 0));
        searchRow.addView(menu, new LinearLayout.LayoutParams(dp(48), dp(48)));
        menuView = menu;
        root.addView(searchRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        shortcutsView = new RecyclerView(context);
        shortcutsView.setId(R.id.rv_shortcuts);
        // The grid lays the shortcuts out in 4 columns.
        shortcutsView.setLayoutManager(new GridLayoutManager(context, 4));
        // Nested scrolling is switched off so the grid does not scroll on its own inside the
        // ScrollView. The outer ScrollView moves the whole page.
        shortcutsView.setNestedScrollingEnabled(false);
        shortcutAdapter = new ShortcutAdapter();
        shortcutAdapter.browserHomeHolder = new HomeViewCallback(this);
        shortcutsView.setAdapter(shortcutAdapter);
        LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        gridParams.topMargin = dp(24);
        root.addView(shortcutsView, gridParams);

        FrameLayout adWrapper = new FrameLayout(context);
        // The wrapper is GONE, so it takes no space in the column until it is made visible.
        adWrapper.setVisibility(GONE);
        adContainer = new LinearLayout(context);
        adContainer.setOrientation(LinearLayout.VERTICAL);
        adWrapper.addView(adContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        adParams.topMargin = dp(24);
        root.addView(adWrapper, adParams);
        adWrapperView = adWrapper;
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel. For example, 16dp at density 2.75
     * gives 44 px.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setCallback(BrowserHomeCallback callback) {
        this.homeCallback = callback;
        this.callback = callback;
    }

    /** Whether the home page is up and an ad may be shown in it. */
    public boolean shouldShowAd() {
        // Both conditions must hold: this view itself is VISIBLE, and AdManager allows a native ad
        // for the "N_ObleBexHome" scene. A parent's visibility is not checked.
        return getVisibility() == VISIBLE && AdManager.getInstance().canShowAd(AdType.Native, "N_ObleBexHome");
    }

    /** Asks for a native ad for the home page; it is shown when it loads. */
    public void loadNativeAd(FragmentActivity activity) {
        // When no ad may be shown, the method returns without touching the presenter fields, so
        // they keep their earlier values.
        if (!shouldShowAd()) {
            return;
        }
        // The scene is recorded as entered before the presenter is created. This happens even when
        // creation then returns null.
        AdManager.getInstance().onSceneEntered(AdType.Native, "N_ObleBexHome");
        AdManager.NativeAdPresenter presenter = AdManager.getInstance().createNativeAdPresenter(new NativeAdLoadListener(this, activity));
        adPresenter = presenter;
        nativeAdPresenter = presenter;
        // A null presenter is still stored in both fields, but adShownTime then keeps its previous
        // value.
        if (presenter != null) {
            // The stamp uses elapsedRealtime, which keeps counting through deep sleep and does not
            // jump when the wall clock is changed.
            adShownTime = android.os.SystemClock.elapsedRealtime();
        }
    }
}
