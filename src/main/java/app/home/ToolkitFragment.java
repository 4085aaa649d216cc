/*
 * Builds the tools tab. onCreateView finds a header, four grid views and a native ad area.
 * onViewCreated registers the ad scene, sets the title bar middle view and fills the grids with
 * feature items keyed by string ids, all sharing one click listener. onStart refreshes the
 * header's day count and the red dots of chosen items, whose keys must match the ids added in
 * onViewCreated. loadNativeAd creates a native ad presenter, and the presenter's load listener and
 * show callback write back into this fragment's ad fields.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ad.appopen.AdManager;

import adtype.AdType;

import antivirus.security.clean.master.battery.ora.R;

import cleaner.CleanRecorder;

import ui.media.AbstractPresenterFragment;

import com.welvelix.common.ui.view.TitleBar;

import io.bidmachine.f0_2;

import app.core.ThLogger;

import mvp.AppView;

import ora.security.ui.view.ToolkitGridView;

public class ToolkitFragment extends AbstractPresenterFragment<AppView> {
    public static final ThLogger log = new ThLogger(ToolkitFragment.class.getSimpleName());

    /**
     * Null means no presenter exists, and a non-null value stops loadNativeAd from creating
     * another. It is cleared by onDestroyView after destroy() and by ToolsAdCallback.onAdFailed.
     */
    public AdManager.NativeAdPresenter nativeAdHandle;

    /**
     * Parent of the container and the placeholder. It is hidden entirely when the scene may not
     * show a native ad.
     */
    public ViewGroup adArea;
    public ViewGroup adContainer;
    public ViewGroup nativeAdPlaceholder;

    public TextView headerText;
    public ToolkitGridView privacyGridView;
    public ToolkitGridView cleanerGridView;
    public ToolkitGridView networkGridView;
    public ToolkitGridView utilitiesGridView;

    public TitleBar titleBar;

    @Override
    public final void loadNativeAd() {
        if (AdManager.getInstance().canShowAd(AdType.Native, "N_ToolsTab")) {
            if (this.nativeAdHandle == null) {
                AdManager.NativeAdPresenter presenter =
                        AdManager.getInstance().createNativeAdPresenter(new ToolsAdLoadListener(this));
                this.nativeAdHandle = presenter;
            }
        } else {
            this.adArea.setVisibility(View.GONE);
        }
    }

    /**
     * One instance, made when the fragment is constructed, serves all four grids, so clicks from
     * any grid reach the same handler.
     */
    public final f0_2 featureItemListener = new f0_2(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_toolkit, container, false);

        // With no context, the bare layout is returned and every view field stays null.
        if (getContext() == null) {
            return view;
        }

        titleBar = view.findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);

        // Tapping the header opens the virus scan preparation screen through
        // VirusScanClickListener.
        view.findViewById(R.id.rl_header).setOnClickListener(new VirusScanClickListener(this));
        headerText = view.findViewById(R.id.tv_toolkit_header);
        privacyGridView = view.findViewById(R.id.grid_view_1);
        cleanerGridView = view.findViewById(R.id.grid_view_2);
        networkGridView = view.findViewById(R.id.grid_view_3);
        utilitiesGridView = view.findViewById(R.id.grid_view_4);
        adArea = view.findViewById(R.id.v_ad_area);
        // The container and placeholder are searched for inside adArea only, not in the whole
        // layout.
        adContainer = adArea.findViewById(R.id.ll_ad_container);
        nativeAdPlaceholder = adArea.findViewById(R.id.rl_native_ad_placeholder_2);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Destroyed and cleared with the view, so a later view starts without a handle and
        // loadNativeAd can create a fresh presenter.
        AdManager.NativeAdPresenter nativeAdHandle = this.nativeAdHandle;
        if (nativeAdHandle != null) {
            nativeAdHandle.destroy();
            this.nativeAdHandle = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        TextView headerText = this.headerText;
        // Day number = elapsed time since install divided by 86,400,000 ms, plus 1, so the first
        // day shows 1. Example: installed 36 hours ago gives 129,600,000 / 86,400,000 = 1, plus 1,
        // which is 2. It is passed as a string format argument.
        long timeInstalled = System.currentTimeMillis() - CleanRecorder.getInstallTime(this.getContext());
        headerText.setText(
                getString(R.string.toolkit_header_text, String.valueOf(timeInstalled / 86400000L + 1L)));

        Context context = getContext();
        long curTime = System.currentTimeMillis();

        // Flag-based dot: it is visible until has_entered_secure_browser is true, and a missing
        // file or key counts as false, so the dot shows.
        SharedPreferences obleBexPrefs = context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        privacyGridView.setRedDotVisible(
                "secure_browser",
                !(obleBexPrefs == null ? false
                        : obleBexPrefs.getBoolean("has_entered_secure_browser", false)));
        // Same flag rule using has_opened_game_assistant; it is set on the cleaner grid because
        // that item lives there.
        SharedPreferences selmeMexPrefs = context.getSharedPreferences("game_assistant", Context.MODE_PRIVATE);
        cleanerGridView.setRedDotVisible(
                "game_assistant",
                !(selmeMexPrefs == null ? false
                        : selmeMexPrefs.getBoolean("has_opened_game_assistant", false)));
        // Time-based dots show when more than 259,200,000 ms (three days) have passed since the
        // last entry, and a missing time of 0 shows the dot. The item key photo_compress differs
        // from the file name photo_compressor; only the key has to match the id added in
        // onViewCreated.
        SharedPreferences jalriViaPrefs = context.getSharedPreferences("photo_compressor", Context.MODE_PRIVATE);
        utilitiesGridView.setRedDotVisible(
                "photo_compress",
                curTime - (jalriViaPrefs == null ? 0L
                        : jalriViaPrefs.getLong("last_enter_photo_compress_time", 0L)) > 259200000L);
        // This dot and the swipe clean dot below go to the utilities grid, where onViewCreated
        // places both items.
        SharedPreferences videoCompressPrefs = context.getSharedPreferences("video_compress", Context.MODE_PRIVATE);
        utilitiesGridView.setRedDotVisible(
                "video_compress",
                curTime - (videoCompressPrefs == null ? 0L
                        : videoCompressPrefs.getLong("last_enter_video_compress_time", 0L)) > 259200000L);
        SharedPreferences fenbeVexPrefs = context.getSharedPreferences("swipe_clean", Context.MODE_PRIVATE);
        utilitiesGridView.setRedDotVisible(
                "swipe_clean",
                curTime - (fenbeVexPrefs == null ? 0L
                        : fenbeVexPrefs.getLong("last_enter_swipe_clean_time", 0L)) > 259200000L);
        // Photo privacy sits in the privacy grid, so its dot is set there even though it follows
        // utilities calls.
        SharedPreferences garveVelPrefs = context.getSharedPreferences("photo_privacy", Context.MODE_PRIVATE);
        privacyGridView.setRedDotVisible(
                "photo_privacy",
                curTime - (garveVelPrefs == null ? 0L
                        : garveVelPrefs.getLong("last_enter_photo_privacy_time", 0L)) > 259200000L);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The scene is entered before any load; loadNativeAd checks the same scene name,
        // N_ToolsTab.
        AdManager.getInstance().onSceneEntered(AdType.Native, "N_ToolsTab");

        // Inflated with a null parent, so layout params from the XML root are not applied; only
        // the middle view is changed before apply().
        View middleView = LayoutInflater.from(getContext()).inflate(R.layout.v_tools_titlebar_middle, null);

        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.titleBar.middleView = middleView;
        configure.apply();

        ToolkitGridView preferenceProtectionFeatureGroupView = this.privacyGridView;
        final Context context = preferenceProtectionFeatureGroupView.getContext();
        // Each addItem gets the grid's own itemViews collection and a target row, and call order
        // is display order within the row. The string id is the key that setRedDotVisible uses in
        // onStart.
        preferenceProtectionFeatureGroupView.addItem(
                preferenceProtectionFeatureGroupView.itemViews, preferenceProtectionFeatureGroupView.firstRow
                , "app_lock", R.drawable.ic_vector_feature_app_lock, R.color.feature_icon_orange, context.getString(R.string.title_app_lock)
        );
        preferenceProtectionFeatureGroupView.addItem(
                preferenceProtectionFeatureGroupView.itemViews, preferenceProtectionFeatureGroupView.firstRow
                , "secure_browser", R.drawable.ic_vector_feature_secure_browser, R.color.feature_icon_blue, context.getString(R.string.title_secure_browser)
        );
        preferenceProtectionFeatureGroupView.addItem(
                preferenceProtectionFeatureGroupView.itemViews, preferenceProtectionFeatureGroupView.firstRow
                , "permission_manager", R.drawable.ic_vector_feature_permission_manager, R.color.feature_icon_green, context.getString(R.string.title_permission_manager)
        );
        // Extra rows are made visible only in grids that put items into them; the network grid
        // leaves its second row untouched.
        preferenceProtectionFeatureGroupView.secondRow.setVisibility(View.VISIBLE);
        preferenceProtectionFeatureGroupView.addItem(
                preferenceProtectionFeatureGroupView.itemViews, preferenceProtectionFeatureGroupView.secondRow
                , "file_shredder", R.drawable.ic_vector_feature_file_shredder, R.color.feature_icon_green, context.getString(R.string.title_file_shredder)
        );
        preferenceProtectionFeatureGroupView.addItem(
                preferenceProtectionFeatureGroupView.itemViews, preferenceProtectionFeatureGroupView.secondRow
                , "photo_privacy", R.drawable.ic_vector_feature_photo_privacy, R.color.feature_icon_purple, context.getString(R.string.title_photo_privacy)
        );
        // Empty weighted cell that fills the rest of the second row
        ViewGroup secondRow = preferenceProtectionFeatureGroupView.secondRow;
        Context protectionContext = preferenceProtectionFeatureGroupView.getContext();
        FrameLayout spacer = new FrameLayout(protectionContext);
        // Width 0 with weight 1 is the LinearLayout pattern where weight alone decides the cell's
        // share of the leftover row width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1.0F;
        secondRow.addView(spacer, params);

        // Two full rows of three items. Game assistant is here, so its red dot in onStart targets
        // this grid.
        ToolkitGridView cleanerFeatureGroupView = this.cleanerGridView;
        final Context cleanerContext = cleanerFeatureGroupView.getContext();
        cleanerFeatureGroupView.addItem(
                cleanerFeatureGroupView.itemViews, cleanerFeatureGroupView.firstRow
                , "game_assistant", R.drawable.ic_vector_feature_game_assistant, R.color.feature_icon_orange, cleanerContext.getString(R.string.title_game_boost)
        );
        cleanerFeatureGroupView.addItem(
                cleanerFeatureGroupView.itemViews, cleanerFeatureGroupView.firstRow
                , "app_manager", R.drawable.ic_vector_feature_app_manager, R.color.feature_icon_green, cleanerContext.getString(R.string.title_app_manager)
        );
        cleanerFeatureGroupView.addItem(
                cleanerFeatureGroupView.itemViews, cleanerFeatureGroupView.firstRow
                , "app_diary", R.drawable.ic_vector_feature_app_diary, R.color.feature_icon_blue, cleanerContext.getString(R.string.title_app_diary)
        );
        cleanerFeatureGroupView.secondRow.setVisibility(View.VISIBLE);
        cleanerFeatureGroupView.addItem(
                cleanerFeatureGroupView.itemViews, cleanerFeatureGroupView.secondRow
                , "device_status", R.drawable.ic_vector_feature_device_status, R.color.feature_icon_green, cleanerContext.getString(R.string.title_device_info)
        );
        cleanerFeatureGroupView.addItem(
                cleanerFeatureGroupView.itemViews, cleanerFeatureGroupView.secondRow
                , "notification_cleaner", R.drawable.ic_vector_feature_notification_cleaner, R.color.feature_icon_purple, cleanerContext.getString(R.string.title_notification_clean)
        );
        cleanerFeatureGroupView.addItem(
                cleanerFeatureGroupView.itemViews, cleanerFeatureGroupView.secondRow
                , "recent_apps", R.drawable.ic_vector_feature_recent_apps, R.color.feature_icon_orange, cleanerContext.getString(R.string.title_recent_apps)
        );

        // A single row of three items; no red dots are set for this grid in onStart.
        ToolkitGridView networkToolsFeatureGroupView = this.networkGridView;
        final Context networkToolsContext = networkToolsFeatureGroupView.getContext();
        networkToolsFeatureGroupView.addItem(
                networkToolsFeatureGroupView.itemViews, networkToolsFeatureGroupView.firstRow
                , "network_traffic", R.drawable.ic_vector_feature_network_traffic, R.color.feature_icon_blue, networkToolsContext.getString(R.string.title_network_traffic)
        );
        networkToolsFeatureGroupView.addItem(
                networkToolsFeatureGroupView.itemViews, networkToolsFeatureGroupView.firstRow
                , "network_speed_test", R.drawable.ic_vector_feature_speed_test, R.color.feature_icon_orange, networkToolsContext.getString(R.string.title_network_speed_test)
        );
        networkToolsFeatureGroupView.addItem(
                networkToolsFeatureGroupView.itemViews, networkToolsFeatureGroupView.firstRow
                , "wifi_security", R.drawable.ic_vector_feature_wifi_security, R.color.feature_icon_purple, networkToolsContext.getString(R.string.title_wifi_security)
        );

        // Three rows of three items. The third row holds photo compress, video compress and swipe
        // clean, the time-based dots refreshed in onStart.
        ToolkitGridView utilitiesFeatureGroupView = this.utilitiesGridView;
        final Context utilitiesContext = utilitiesFeatureGroupView.getContext();
        utilitiesFeatureGroupView.addItem(
                utilitiesFeatureGroupView.itemViews, utilitiesFeatureGroupView.firstRow,
                "similar_photos", R.drawable.ic_vector_feature_similar_photos, R.color.feature_icon_purple, utilitiesContext.getString(R.string.title_similar_photos)
        );
        utilitiesFeatureGroupView.addItem(
                utilitiesFeatureGroupView.itemViews, utilitiesFeatureGroupView.firstRow,
                "big_files", R.drawable.ic_vector_feature_big_files, R.color.feature_icon_blue, utilitiesContext.getString(R.string.title_big_files)
        );
        utilitiesFeatureGroupView.addItem(
                utilitiesFeatureGroupView.itemViews, utilitiesFeatureGroupView.firstRow,
                "whatsapp_cleaner", R.drawable.ic_vector_feature_whatsapp_cleaner, R.color.feature_icon_green, utilitiesContext.getString(R.string.title_whatsapp_cleaner)
        );
        utilitiesFeatureGroupView.secondRow.setVisibility(View.VISIBLE);
        utilitiesFeatureGroupView.addItem(
                utilitiesFeatureGroupView.itemViews, utilitiesFeatureGroupView.secondRow,
                "duplicate_files_cleaner", R.drawable.ic_vector_feature_duplicate_files, R.color.feature_icon_blue, utilitiesContext.getString(R.string.title_duplicate_files_cleaner)
        );
        utilitiesFeatureGroupView.addItem(
                utilitiesFeatureGroupView.itemViews, utilitiesFeatureGroupView.secondRow,
                "empty_folder_cleaner", R.drawable.ic_vector_feature_empty_folder, R.color.feature_icon_orange, utilitiesContext.getString(R.string.title_empty_folder_cleaner)
        );
        utilitiesFeatureGroupView.addItem(
                utilitiesFeatureGroupView.itemViews, utilitiesFeatureGroupView.secondRow,
                "screenshot_clean", R.drawable.ic_vector_feature_screenshots_clean, R.color.feature_icon_purple, utilitiesContext.getString(R.string.title_screenshot_clean)
        );
        utilitiesFeatureGroupView.thirdRow.setVisibility(View.VISIBLE);
        utilitiesFeatureGroupView.addItem(
                utilitiesFeatureGroupView.itemViews, utilitiesFeatureGroupView.thirdRow,
                "photo_compress", R.drawable.ic_vector_feature_photo_compress, R.color.feature_icon_green, utilitiesContext.getString(R.string.title_photo_compress)
        );
        utilitiesFeatureGroupView.addItem(
                utilitiesFeatureGroupView.itemViews, utilitiesFeatureGroupView.thirdRow,
                "video_compress", R.drawable.ic_vector_feature_video_compress, R.color.feature_icon_blue, utilitiesContext.getString(R.string.title_video_compress)
        );
        utilitiesFeatureGroupView.addItem(
                utilitiesFeatureGroupView.itemViews, utilitiesFeatureGroupView.thirdRow,
                "swipe_clean", R.drawable.ic_vector_feature_swipe_clean, R.color.feature_icon_orange, utilitiesContext.getString(R.string.title_swipe_clean)
        );

        // All four grids share featureItemListener, so a tap in any grid reaches one handler.
        this.privacyGridView.setFeatureItemListener(this.featureItemListener);
        this.cleanerGridView.setFeatureItemListener(this.featureItemListener);
        this.networkGridView.setFeatureItemListener(this.featureItemListener);
        this.utilitiesGridView.setFeatureItemListener(this.featureItemListener);
    }

}
