/*
 * Builds and runs the main home screen. onCreateView looks up the child views and attaches
 * listeners, and onViewCreated fills the title bar. Each time the screen becomes visible, onStart
 * refreshes the feature red dots, the result cards, the side message and the arrow animation, and
 * onStop cancels that visible work. Feature tiles are found by string key in
 * featuresView.featureViews, and their FeatureViewHolder is read from the tile's tag; onStart and
 * the HomeView update methods all use this lookup. The view fields are assigned only in
 * onCreateView, and most other methods read them without null checks.
 */
package app.home;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import ad.appopen.SwitchTask;

import antivirus.security.clean.master.battery.ora.R;

import x40.AdFreeChecker;

import ui.media.AbstractPresenterFragment;

import com.applovin.impl.mc_2;
import com.applovin.impl.qf_2;
import com.welvelix.common.ui.view.TitleBar;

import maincontract.HomeView;

import io.bidmachine.b0_2;

import java.util.ArrayList;
import java.util.Locale;

import app.core.ThLogger;

import messages.MessageTypeHelper;

import networktraffic.NetworkSpeed;

import ora.lib.common.taskresult.view.TaskResultView;
import ora.lib.common.ui.view.HomeArrowView;
import ora.lib.main.ui.view.FullSizeScrollView;
import ora.lib.main.ui.view.NotificationMessageView;
import ora.lib.main.ui.view.SideMessageView;
import ora.security.ui.presenter.HomePresenter;
import ora.security.ui.view.HomeFeaturesView;
import ora.security.ui.view.HomePrimaryView;

import mvp.RequiresPresenter;

import app.remoteconfig2.RemoteConfigController;

import utils.DensityUtils;
import util.FileSizeFormatter;

/**
 * The HomeView methods near the end of the class update feature tiles from outside the lifecycle
 * methods, using the same key-and-tag lookup as onStart.
 */
@RequiresPresenter(HomePresenter.class)
public class HomeFragment extends AbstractPresenterFragment<Object> implements HomeView {
    public static final ThLogger log = new ThLogger(HomeFragment.class.getSimpleName());

    /**
     * Bound to the main looper, so the tasks posted in onStart run on the UI thread, where they
     * can touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // UI objects
    public HomePrimaryView primaryView;
    /**
     * Its current scroll offset decides, in updateMessageType, whether the side message is shown
     * or hidden.
     */
    public FullSizeScrollView scrollView;
    public SideMessageView sideMessageView;
    public HomeFeaturesView featuresView;
    /**
     * Holds the animator that onStart creates once and onStop cancels.
     */
    public HomeArrowView arrowView;
    public TaskResultView taskResultView;

    public TitleBar titleBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // With no context, the bare layout is returned before any view field is assigned or any
        // listener is attached.
        Context context = getContext();
        if (context == null) {
            return view;
        }

        titleBar = view.findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);

        // The divider starts hidden, and the scroll listener below is the only other code here
        // that receives it.
        View vTitleBarDivider = view.findViewById(R.id.v_title_bar_divider);
        vTitleBarDivider.setVisibility(View.GONE);
        scrollView = view.findViewById(R.id.v_scroll);
        scrollView.setOnScrollChangeListener(new ScrollVisibilityListener(this, vTitleBarDivider));

        primaryView = view.findViewById(R.id.view_home_primary);

        sideMessageView = view.findViewById(R.id.side_message_view);
        sideMessageView.setCallback(new SideMessageListener(HomeFragment.this));

        arrowView = view.findViewById(R.id.arrow_view);
        arrowView.setOnClickListener(new ArrowClickListener(HomeFragment.this));
        featuresView = view.findViewById(R.id.home_features);
        featuresView.setListener(new FeaturesListener(HomeFragment.this));
        taskResultView = view.findViewById(R.id.recommendation_view);
        return view;
    }

    @Override
    public void onDestroy() {
        log.debug("==> onDestroy");

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        log.debug("==> onStart");

        Context context = getContext();
        long curTime = System.currentTimeMillis();

        // The app manager dot shows when more than 86,400,000 ms (one day) have passed since the
        // last entry. A missing file or key gives 0, so the whole epoch time is compared and the
        // dot shows. Example: last entry 30 hours ago gives 108,000,000 > 86,400,000, so the dot
        // is visible.
        SharedPreferences appManagerPrefs = context.getSharedPreferences("app_manager", Context.MODE_PRIVATE);
        long lastEnterAppManagerTime = appManagerPrefs == null ? 0L
                : appManagerPrefs.getLong("last_enter_app_manager_time", 0L);
        // A key may be missing from the map, so the holder is read from the tag only when the tile
        // exists.
        View appManagerView = featuresView.featureViews.get("app_manager");
        if (appManagerView != null) {
            ((HomeFeaturesView.FeatureViewHolder) appManagerView.getTag()).redDot.setVisibility(
                    curTime - lastEnterAppManagerTime > 86400000L ? View.VISIBLE : View.GONE);
        }

        // Junk clean uses a three-day limit of 259,200,000 ms. Example: a clean two days ago gives
        // 172,800,000, which is not above the limit, so the dot is hidden.
        SharedPreferences mireRiaPrefs = context.getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
        long lastCleanJunkTime = mireRiaPrefs == null ? 0L
                : mireRiaPrefs.getLong("last_clean_junk_time", 0L);
        View mireRiaView = featuresView.featureViews.get("junk_clean");
        if (mireRiaView != null) {
            ((HomeFeaturesView.FeatureViewHolder) mireRiaView.getTag()).redDot.setVisibility(
                    curTime - lastCleanJunkTime > 259200000L ? View.VISIBLE : View.GONE);
        }

        // This dot depends only on a flag: it stays visible until has_entered_secure_browser is
        // stored as true, and a missing file or key counts as not entered.
        SharedPreferences obleBexPrefs = context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        boolean hasEnteredObleBex = obleBexPrefs != null
                && obleBexPrefs.getBoolean("has_entered_secure_browser", false);
        View obleBexView = featuresView.featureViews.get("secure_browser");
        if (obleBexView != null) {
            ((HomeFeaturesView.FeatureViewHolder) obleBexView.getTag()).redDot.setVisibility(
                    !hasEnteredObleBex ? View.VISIBLE : View.GONE);
        }

        // The big files red dot is only offered once the secure browser has been visited
        boolean showElviFenRedDot = false;
        // Example: the browser has been entered and big files never opened, so the default 0 makes
        // the difference exceed three days and the dot shows. If the browser was never entered,
        // the flag stays false whatever the big files time is.
        if (hasEnteredObleBex) {
            SharedPreferences elviFenPrefs = context.getSharedPreferences("big_files", Context.MODE_PRIVATE);
            long lastEnteredElviFenTime = elviFenPrefs != null
                    ? elviFenPrefs.getLong("last_entered_big_files_time", 0L) : 0L;
            showElviFenRedDot = curTime - lastEnteredElviFenTime > 259200000L;
        }
        View elviFenView = featuresView.featureViews.get("big_files");
        if (elviFenView != null) {
            ((HomeFeaturesView.FeatureViewHolder) elviFenView.getTag()).redDot.setVisibility(
                    showElviFenRedDot ? View.VISIBLE : View.GONE);
        }

        // The cards are shown again and restyled on every start; onStop calls updateCards on the
        // same view.
        taskResultView.showCards(100, null);
        taskResultView.setCardViewsBackground(R.color.app_main_ui_card_bg);

        // Recomputed on every start, so the side message type and its visibility follow the
        // current state and scroll position.
        updateMessageType();

        HomeArrowView arrowView = this.arrowView;
        // The animator is created once per arrow view and reused across start and stop cycles. It
        // moves the arrow from +1.5 dp to −1.5 dp over 1000 ms, then reverses, repeating without
        // end until onStop cancels it.
        if (arrowView.animator == null) {
            (arrowView.animator = ObjectAnimator.ofFloat(arrowView.arrow, View.TRANSLATION_Y,
                    new float[]{DensityUtils.dpToPx(1.5F), -DensityUtils.dpToPx(1.5F)})).setDuration(1000L);
            arrowView.animator.setRepeatCount(ValueAnimator.INFINITE);
            arrowView.animator.setRepeatMode(ValueAnimator.REVERSE);
        }
        // start() runs on every onStart, which restarts the cancelled animator after an earlier
        // onStop.
        arrowView.animator.start();

        // Two tasks go to the main handler: the first runs on the next loop pass, the second 1000
        // ms later.
        handler.post(new SwitchTask(this, 4));
        handler.postDelayed(new mc_2(this, 2), 1000L);
    }

    @Override
    public void onStop() {
        log.debug("==> onStop");
        // Unlike onStart, this null-checks taskResultView before asking it to update its cards.
        if (taskResultView != null) {
            taskResultView.updateCards();
        }

        SideMessageView sideMessageView = this.sideMessageView;
        NotificationMessageView notificationMessageView = sideMessageView.notificationView;
        if (notificationMessageView != null) {
            notificationMessageView.stopAnimation();
        }
        // The animator is only cancelled, not cleared, so the next onStart reuses the same
        // instance.
        Animator animator = arrowView.animator;
        if (animator != null) {
            animator.cancel();
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The widget button is always the first right-hand item. The upgrade item is added only
        // when the user is not ad-free and the remote config flag app/SupportLicenseUpgrade is
        // true; true is passed as the default.
        ArrayList<TitleBar.ButtonItem> items = new ArrayList<>();
        items.add(new TitleBar.ButtonItem(
                new TitleBar.IconResource(R.drawable.ic_vector_widget),
                new TitleBar.TextResource(getString(R.string.title_widget)),
                new b0_2(this)));

        TitleBar.ButtonItem removeAdItem = null;
        getContext();
        if (!AdFreeChecker.isAdFree()) {
            boolean isSupportLicenseUpgrade = RemoteConfigController.getInstance().getBoolean(
                    "app", "SupportLicenseUpgrade", true);
            if (isSupportLicenseUpgrade) {
                removeAdItem = new TitleBar.ButtonItem(
                        new TitleBar.IconResource(R.drawable.ic_vector_no_ads),
                        new TitleBar.TextResource(getString(R.string.upgrade_to_premium)),
                        new qf_2(this, 2));
            }
        }
        if (removeAdItem != null) {
            items.add(removeAdItem);
        }

        // Inflated with a null parent, so LayoutInflater does not build layout params from the
        // root's XML attributes; the title bar places this view itself.
        View v_iv_app_logo = LayoutInflater.from(getContext()).inflate(R.layout.v_home_title_bar_middle, null);
        v_iv_app_logo.findViewById(R.id.iv_app_logo).setOnClickListener(new AppLogoClickListener(this, 0));

        // Left button, middle view and right items are written straight onto configure.titleBar,
        // and only apply() pushes them to the bar, so it must come last.
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        TitleBar.LeftButton leftButton = new TitleBar.LeftButton(
                new TitleBar.IconResource(R.drawable.ic_vector_menu), new DrawerOrFinishClickListener(this, 0));
        TitleBar bar = configure.titleBar;
        bar.leftButton = leftButton;
        bar.middleView = v_iv_app_logo;
        bar.rightButtonItems = items;
        configure.setMode(2);
        configure.apply();

        // The top margin is read before the insets listener is attached, and the listener receives
        // it together with the same params object.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.sideMessageView.getLayoutParams();
        int savedTopMargin = layoutParams.topMargin;
        SideMessageView sideMessageView = this.sideMessageView;
        InsetsTopMarginListener listener = new InsetsTopMarginListener(this, layoutParams, savedTopMargin);
        ViewCompat.setOnApplyWindowInsetsListener(sideMessageView, listener);
    }

    /**
     * Reads the message type from MessageTypeHelper and passes it to the side message view, then
     * picks visibility from the current scroll. Scrolled 100 dp or more hides the view. Example:
     * where 100 dp is 300 px, scrollY 300 hides it and 299 shows it.
     */
    public final void updateMessageType() {
        Context context = getContext();
        int type = MessageTypeHelper.getMessageType(context);
        log.debug("messageType = " + type);
        sideMessageView.setType(type);

        int scrollViewScrollY = scrollView.getScrollY();

        if (scrollViewScrollY >= DensityUtils.dpToPx(100.0F)) {
            sideMessageView.hide();
        } else {
            sideMessageView.show();
        }
    }

    @Override
    public final void setBatteryInfoVisible(boolean visible) {
        View view = featuresView.featureViews.get("battery_info");
        if (view == null) return;

        ((HomeFeaturesView.FeatureViewHolder) view.getTag()).networkUsageIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void updateBatteryLevel(float level) {
        HomeFeaturesView features = featuresView;

        View view = features.featureViews.get("battery_info");
        if (view == null) return;

        HomeFeaturesView.FeatureViewHolder viewHolder = (HomeFeaturesView.FeatureViewHolder) view.getTag();
        TextView networkUsageText = viewHolder.networkUsageText;

        Locale locale = Locale.US;
        StringBuilder sb = new StringBuilder();
        sb.append((int) level);
        sb.append("%");

        networkUsageText.setText(sb.toString());

        int color;
        if (level <= 25.0F) {
            color = ContextCompat.getColor(features.getContext(), R.color.red_main);
        } else if (level <= 75.0F) {
            color = ContextCompat.getColor(features.getContext(), R.color.orange_main);
        } else {
            color = ContextCompat.getColor(features.getContext(), R.color.green_main);
        }

        viewHolder.networkUsageLayout.getBackground().setTint(color);
    }

    @Override
    public final void updateNetworkTraffic(NetworkSpeed traffic) {
        HomeFeaturesView features = this.featuresView;
        View featureView = features.featureViews.get("network_traffic");
        if (featureView == null) {
            return;
        }

        HomeFeaturesView.FeatureViewHolder viewHolder = (HomeFeaturesView.FeatureViewHolder) featureView.getTag();
        long uploadSpeed = traffic.uploadSpeed;
        long downloadSpeed = traffic.downloadSpeed;
        if (uploadSpeed > downloadSpeed) {
            viewHolder.networkUsageText.setText(FileSizeFormatter.formatSize(0, uploadSpeed) + "/s");
            viewHolder.networkUsageIcon.setScaleY(-1.0F);
            viewHolder.networkUsageLayout.setBackground(ContextCompat.getDrawable(features.getContext(), R.drawable.bg_home_network_traffic_netspeed_up));
        } else {
            viewHolder.networkUsageText.setText(FileSizeFormatter.formatSize(0, downloadSpeed) + "/s");
            viewHolder.networkUsageIcon.setScaleY(1.0F);
            viewHolder.networkUsageLayout.setBackground(ContextCompat.getDrawable(features.getContext(), R.drawable.bg_home_network_traffic_netspeed_down));
        }
    }
}
