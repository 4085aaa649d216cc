/*
 * Builds a card holding a six-slot grid of home feature shortcuts and wires their taps.
 * Construction reads the saved replaceable feature ids from the "main" preferences, may swap ids
 * unused for a number of launches for ids from an alternate queue, and saves both lists back. It
 * then places two fixed ids at set slots and the replaceable ids around them. Each id is mapped to
 * an icon and a title, and an item view is inflated into two or three rows. Each item view is
 * tagged with a FeatureViewHolder and kept in featureViews under its id.
 */
package ora.security.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import app.util2.PrefKeys;

import com.applovin.adview.f_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.ui.feature.HomeFeatureTouchListener;

import utils.DensityUtils;

import app.core.ThLogger;

import launch.DynamicHomeFeatures;

import app.util.NullSafeCollections;

import ad.appopen.RetryLogger;

import app.remoteconfig2.RemoteConfigController;

import prefs.PrefsStore;

import cleaner.CleanRecorder;

import app.lifecycle.Analytics;

public class HomeFeaturesView extends CardView {
    // Features pinned to fixed positions of the grid.
    public static final HashMap<Integer, String> FIXED_FEATURE_IDS = new HashMap<Integer, String>() {
        {
            put(0, "junk_clean");
            put(2, "secure_browser");
        }
    };

    /**
     * Used when nothing is saved; its four entries fill exactly the four free slots.
     */
    public static final String[] DEFAULT_FEATURES = {"app_manager", "big_files", "network_traffic",
            "battery_info"};

    /**
     * Fallback alternate queue when no saved queue exists or it is empty; ids already shown are
     * filtered out before use.
     */
    public static final List<String> ALTERNATE_FEATURES = Arrays.asList("wifi_security",
            "network_speed_test", "video_compress", "photo_compress", "similar_photos",
            "app_lock", "recent_apps", "swipe_clean");


    /**
     * Set by the first accepted click; while it is true, further clicks on any item are ignored.
     */
    public boolean clickLocked = false;
    public FeatureListener listener;

    /**
     * Item views keyed by feature id, filled during construction; a repeated id keeps only its
     * last view.
     */
    public final HashMap<String, View> featureViews = new HashMap<>(6);
    public final HomeFeatureTouchListener touchListener = new HomeFeatureTouchListener(this);
    /**
     * Shared by every item view; it locks clicks and posts f_2 on the tapped view after the icon
     * resize duration from resources.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(final View v) {
            if (clickLocked) {
                return;
            } else {
                clickLocked = true;
            }

            v.postDelayed(new f_2(1, this, v),
                    v.getResources().getInteger(R.integer.duration_resize_feature_icon_bigger));
        }
    };

    /**
     * Does all the work at construction: choose the replaceable ids, lay out six slots, then
     * inflate and decorate one item view per slot.
     */
    public HomeFeaturesView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View contentView = inflater.inflate(R.layout.view_home_features, this);
        final LinearLayout line1 = (LinearLayout) contentView.findViewById(R.id.line1);
        final LinearLayout line2 = (LinearLayout) contentView.findViewById(R.id.line2);
        final LinearLayout line3 = (LinearLayout) contentView.findViewById(R.id.line3);

        ThLogger logger = DynamicHomeFeatures.logger;
        SharedPreferences savedPrefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        String savedFeatures;
        if (savedPrefs == null) {
            savedFeatures = null;
        } else {
            savedFeatures = savedPrefs.getString("replaceable_home_features", null);
        }
        List<String> userFeatures;
        // The saved value is ids joined by "-", so an id containing "-" would be split apart on
        // reading.
        if (TextUtils.isEmpty(savedFeatures)) {
            userFeatures = Arrays.asList(DEFAULT_FEATURES);
        } else {
            userFeatures = Arrays.asList(savedFeatures.split("-"));
            logger.info("current features: " + userFeatures);
        }

        PrefsStore prefsStore = CleanRecorder.prefs;
        int replaceLaunchInterval;
        // A debug preference overrides the remote config value; both default to 10 launches.
        if (prefsStore.getBoolean(context, "home_feature_debug_replace_interval_enabled", false)) {
            replaceLaunchInterval = prefsStore.getInt(context, 10, "home_feature_debug_replace_interval");
        } else {
            replaceLaunchInterval = (int) RemoteConfigController.getInstance().getLong(10L, "app",
                    "HomeFeaturesReplaceLaunchInterval");
        }

        List<String> finalFeatures = userFeatures;

        // Swap features that were not used for a number of launches with alternate ones.
        replace:
        if (replaceLaunchInterval <= 0) {
            // A zero or negative interval turns replacement off and clears the enabled flag, so a
            // later positive interval re-runs the first-enable setup.
            RetryLogger.logWithValue("don't replace feature with launch interval ", replaceLaunchInterval, logger);
            prefsStore.putBoolean(context, "dynamic_home_features_enabled", false);
        } else {
            RetryLogger.logWithValue("replaceLaunchInterval is ", replaceLaunchInterval, logger);
            // The current launch is one past the stored count; this code does not write the count
            // back.
            int launchTimes = prefsStore.getInt(context, 0, "launch_times") + 1;
            SharedPreferences enabledPrefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            // On the first run with replacement enabled, every shown id gets an add time of this
            // launch and the last replace time is stamped now.
            if (enabledPrefs == null || !enabledPrefs.getBoolean("dynamic_home_features_enabled", false)) {
                prefsStore.putBoolean(context, "dynamic_home_features_enabled", true);
                for (String feature : userFeatures) {
                    CleanRecorder.recordAddToHomeTime(context, launchTimes, feature);
                }
                for (String feature : FIXED_FEATURE_IDS.values()) {
                    CleanRecorder.recordAddToHomeTime(context, launchTimes, feature);
                }
                // Because of this stamp, the time check below blocks replacement in this same run
                // unless the time interval is zero or negative.
                long now = System.currentTimeMillis();
                SharedPreferences timePrefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor;
                if (timePrefs == null) {
                    editor = null;
                } else {
                    editor = timePrefs.edit();
                }
                if (editor != null) {
                    editor.putLong("home_features_last_replace_time", now);
                    editor.apply();
                }
            }

            SharedPreferences debugPrefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            boolean debugTimeInterval = debugPrefs != null
                    && debugPrefs.getBoolean("home_feature_debug_replace_time_interval_enabled", false);
            // Default of 86400000 ms, i.e. 24 hours, between replacements.
            long replaceTimeInterval = 86400000L;
            if (debugTimeInterval) {
                SharedPreferences intervalPrefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                if (intervalPrefs != null) {
                    replaceTimeInterval = intervalPrefs.getLong("home_feature_debug_replace_time_interval",
                            86400000L);
                }
            } else {
                replaceTimeInterval = RemoteConfigController.getInstance().getLong(86400000L, "app",
                        "HomeFeaturesReplaceTimeInterval");
            }

            // A non-positive interval removes the time limit, so replacement is then bounded only
            // by launch counts.
            if (replaceTimeInterval <= 0L) {
                logger.info("invalid replace time interval, no replace restriction");
            } else {
                SharedPreferences lastPrefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                long lastReplaceTime = lastPrefs != null
                        ? lastPrefs.getLong("home_features_last_replace_time", 0L) : 0L;
                // Example: last replace 20 hours ago with the 24-hour default gives 72000000 <
                // 86400000, so the block is left.
                if (System.currentTimeMillis() - lastReplaceTime < replaceTimeInterval) {
                    logger.info("replacement has taken place recently, do NOT replace any feature");
                    break replace;
                }
            }

            SharedPreferences alternatePrefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            String savedAlternates;
            if (alternatePrefs == null) {
                savedAlternates = null;
            } else {
                savedAlternates = alternatePrefs.getString("alternate_home_features", null);
            }
            List<String> alternateCandidates;
            if (TextUtils.isEmpty(savedAlternates)) {
                alternateCandidates = null;
            } else {
                alternateCandidates = Arrays.asList(savedAlternates.split("-"));
            }
            // A missing or empty saved queue falls back to the built-in alternates.
            if (alternateCandidates == null || alternateCandidates.isEmpty()) {
                alternateCandidates = ALTERNATE_FEATURES;
            }
            ArrayList<String> alternateFeatures = new ArrayList<>();
            if (NullSafeCollections.isNotEmpty(alternateCandidates)) {
                for (String feature : alternateCandidates) {
                    // Ids already shown, replaceable or fixed, are dropped so a swap never
                    // duplicates a slot.
                    if (!userFeatures.contains(feature) && !FIXED_FEATURE_IDS.containsValue(feature)) {
                        alternateFeatures.add(feature);
                    }
                }
            }
            logger.info("alternateFeatures: " + alternateFeatures);

            // With no alternates the saved list is kept as is and the alternate queue is not
            // rewritten.
            if (!alternateFeatures.isEmpty()) {
                ArrayList<String> newFeatures = new ArrayList<>();
                finalFeatures = newFeatures;
                ArrayList<String> replacedFeatures = new ArrayList<>();
                for (String feature : userFeatures) {
                    String addKey = PrefKeys.concat("last_add_to_home_time", feature);
                    SharedPreferences addPrefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    // An id with no recorded add or enter time reads 0, so it looks as old as
                    // possible.
                    int lastAddTime = addPrefs == null ? 0 : addPrefs.getInt(addKey, 0);
                    String enterKey = PrefKeys.concat("last_enter_from_home_time", feature);
                    int lastEnterTime = 0;
                    SharedPreferences enterPrefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    if (enterPrefs != null) {
                        lastEnterTime = enterPrefs.getInt(enterKey, 0);
                    }
                    // Inactive means added at least interval launches ago and not entered for
                    // interval + 2. Example: interval 10, launch 15, added 3, entered 4 gives 12
                    // >= 10 but 11 < 12, so it stays.
                    if (launchTimes - lastAddTime >= replaceLaunchInterval
                            && launchTimes - lastEnterTime >= replaceLaunchInterval + 2) {
                        logger.warn("feature inactive: " + feature, null);
                        // The queue can run dry partway through the loop after earlier swaps, so
                        // later inactive ids then keep their slot.
                        if (alternateFeatures.isEmpty()) {
                            logger.warn("no alternate feature to replace with", null);
                            newFeatures.add(feature);
                        } else {
                            // Alternates are taken from the front of the queue in order, and each
                            // newcomer gets this launch as its add time.
                            String alternate = alternateFeatures.get(0);
                            alternateFeatures.remove(0);
                            newFeatures.add(alternate);
                            CleanRecorder.recordAddToHomeTime(context, launchTimes, alternate);
                            replacedFeatures.add(feature);
                        }
                    } else {
                        logger.info("feature still active: " + feature);
                        newFeatures.add(feature);
                    }
                }
                // Replaced ids go to the back of the queue, so they come back only after the
                // alternates ahead of them are used.
                alternateFeatures.addAll(replacedFeatures);
                String alternatesValue = TextUtils.join("-", alternateFeatures);
                SharedPreferences savePrefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor;
                if (savePrefs == null) {
                    editor = null;
                } else {
                    editor = savePrefs.edit();
                }
                if (editor != null) {
                    editor.putString("alternate_home_features", alternatesValue);
                    editor.apply();
                }
                logger.info("new feature list: " + newFeatures);
                logger.info("new alternate features: " + alternateFeatures);
                // The event and the new replace time are recorded only when at least one id was
                // actually swapped.
                if (!replacedFeatures.isEmpty()) {
                    Analytics analytics = Analytics.getInstance();
                    int replacedCount = replacedFeatures.size();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("count", replacedCount);
                    analytics.track("OTH_HomeFeaturesReplaced", params);
                    long now = System.currentTimeMillis();
                    SharedPreferences timePrefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor timeEditor;
                    if (timePrefs == null) {
                        timeEditor = null;
                    } else {
                        timeEditor = timePrefs.edit();
                    }
                    if (timeEditor != null) {
                        timeEditor.putLong("home_features_last_replace_time", now);
                        timeEditor.apply();
                    }
                }
            } else {
                logger.warn("no available alternate feature", null);
            }
        }

        // Fill the six grid slots: fixed features at their positions, replaceable ones in between.
        ArrayList<String> layoutFeatures = new ArrayList<>();
        int featureIndex = 0;
        // Slots fill as: 0 fixed, 1 from list index 0, 2 fixed, 3 to 5 from indexes 1 to 3.
        for (int position = 0; position < 6; position++) {
            if (FIXED_FEATURE_IDS.containsKey(position)) {
                layoutFeatures.add(FIXED_FEATURE_IDS.get(position));
            } else {
                // A list with fewer than four replaceable ids cannot fill the grid, so
                // construction fails here.
                if (featureIndex >= finalFeatures.size()) {
                    String message = new StringBuilder("Index ").append(featureIndex)
                            .append(" out of feature list bound: ").append(finalFeatures.size()).toString();
                    throw new IndexOutOfBoundsException(message);
                }
                layoutFeatures.add(finalFeatures.get(featureIndex));
                featureIndex++;
            }
        }

        // Saved on every construction; ids beyond the fourth are kept in the saved list but never
        // shown.
        String featuresValue = TextUtils.join("-", finalFeatures);
        SharedPreferences featurePrefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor featureEditor;
        if (featurePrefs == null) {
            featureEditor = null;
        } else {
            featureEditor = featurePrefs.edit();
        }
        if (featureEditor != null) {
            featureEditor.putString("replaceable_home_features", featuresValue);
            featureEditor.apply();
        }

        ArrayList<DynamicHomeFeatures.FeatureItem> itemList = new ArrayList<DynamicHomeFeatures.FeatureItem>();
        for (String feature : layoutFeatures) {
            Object param = null;
            int iconRes;
            // Every id, saved or built-in, must be one of these cases, or construction throws.
            switch (feature) {
                case "antivirus":
                    iconRes = R.drawable.ic_vector_feature_antivirus;
                    break;
                case "recent_apps":
                    iconRes = R.drawable.ic_vector_feature_recent_apps;
                    break;
                case "similar_photos":
                    iconRes = R.drawable.ic_vector_feature_similar_photos;
                    break;
                case "battery_info":
                    iconRes = R.drawable.ic_vector_feature_battery_info;
                    break;
                case "device_status":
                    iconRes = R.drawable.ic_vector_feature_device_status;
                    break;
                case "wifi_security":
                    iconRes = R.drawable.ic_vector_feature_wifi_security;
                    break;
                case "duplicate_files_cleaner":
                    iconRes = R.drawable.ic_vector_feature_duplicate_files;
                    break;
                case "app_manager":
                    iconRes = R.drawable.ic_vector_feature_app_manager;
                    break;
                case "network_traffic":
                    iconRes = R.drawable.ic_vector_feature_network_traffic;
                    break;
                case "network_speed_test":
                    iconRes = R.drawable.ic_vector_feature_speed_test;
                    break;
                case "permission_manager":
                    iconRes = R.drawable.ic_vector_feature_permission_manager;
                    break;
                case "swipe_clean":
                    iconRes = R.drawable.ic_vector_feature_swipe_clean;
                    break;
                case "notification_cleaner":
                    iconRes = R.drawable.ic_vector_feature_notification_cleaner;
                    break;
                case "game_assistant":
                    iconRes = R.drawable.ic_vector_feature_game_assistant;
                    break;
                case "app_lock":
                    iconRes = R.drawable.ic_vector_feature_app_lock;
                    break;
                case "big_files":
                    iconRes = R.drawable.ic_vector_feature_big_files;
                    break;
                case "junk_clean":
                    iconRes = R.drawable.ic_vector_feature_junk_clean;
                    break;
                case "photo_compress":
                    iconRes = R.drawable.ic_vector_feature_photo_compress;
                    break;
                case "whatsapp_cleaner":
                    iconRes = R.drawable.ic_vector_feature_whatsapp_cleaner;
                    break;
                case "screenshot_clean":
                    iconRes = R.drawable.ic_vector_feature_screenshots_clean;
                    break;
                case "app_diary":
                    iconRes = R.drawable.ic_vector_feature_app_diary;
                    break;
                case "empty_folder_cleaner":
                    iconRes = R.drawable.ic_vector_feature_empty_folder;
                    break;
                case "secure_browser":
                    iconRes = R.drawable.ic_vector_feature_secure_browser;
                    break;
                case "video_compress":
                    iconRes = R.drawable.ic_vector_feature_video_compress;
                    break;
                default:
                    String iconMessage = "unknown feature id: ".concat(feature);
                    throw new IllegalArgumentException(iconMessage);
            }

            switch (feature) {
                case "antivirus":
                    param = R.string.title_antivirus;
                    break;
                case "recent_apps":
                    param = R.string.title_recent_apps;
                    break;
                case "similar_photos":
                    param = R.string.title_similar_photos;
                    break;
                case "battery_info":
                    param = R.string.title_battery_info;
                    break;
                case "device_status":
                    param = R.string.title_device_info;
                    break;
                case "wifi_security":
                    param = R.string.title_wifi_security;
                    break;
                case "duplicate_files_cleaner":
                    param = R.string.title_duplicate_files_cleaner;
                    break;
                case "app_manager":
                    param = R.string.title_app_manager;
                    break;
                case "network_traffic":
                    param = R.string.title_network_traffic;
                    break;
                case "network_speed_test":
                    param = R.string.title_network_speed_test;
                    break;
                case "permission_manager":
                    param = R.string.title_permission_manager;
                    break;
                case "swipe_clean":
                    param = R.string.title_swipe_clean;
                    break;
                case "notification_cleaner":
                    param = R.string.title_notification_clean;
                    break;
                case "game_assistant":
                    param = R.string.title_game_boost;
                    break;
                case "app_lock":
                    param = R.string.title_app_lock;
                    break;
                case "big_files":
                    param = R.string.title_big_files;
                    break;
                case "junk_clean":
                    param = R.string.title_cache_remove;
                    break;
                case "photo_compress":
                    param = R.string.title_photo_compress;
                    break;
                case "whatsapp_cleaner":
                    param = R.string.title_whatsapp_cleaner;
                    break;
                case "screenshot_clean":
                    param = R.string.title_screenshot_clean;
                    break;
                case "app_diary":
                    param = R.string.title_app_diary;
                    break;
                case "empty_folder_cleaner":
                    param = R.string.title_empty_folder_cleaner;
                    break;
                case "secure_browser":
                    param = R.string.title_secure_browser;
                    break;
                case "video_compress":
                    param = R.string.title_video_compress;
                    break;
                default:
                    String titleMessage = "unknown feature id: ".concat(feature);
                    throw new IllegalArgumentException(titleMessage);
            }

            // The boxed Integer from the title switch is unboxed here; every non-throwing case
            // sets it.
            int titleRes = (int) param;
            // Features that were not among the saved replaceable ones are marked as new.
            boolean state = !userFeatures.contains(feature);
            // Fixed ids are not in the saved list unless placed there, so they get true as well.
            DynamicHomeFeatures.FeatureItem item = new DynamicHomeFeatures.FeatureItem(feature, iconRes, titleRes, state);
            itemList.add(item);
        }

        int uiItemCount = itemList.size();
        for (int i = 0; i < uiItemCount; i++) {
            DynamicHomeFeatures.FeatureItem item = itemList.get(i);
            LinearLayout targetLine;
            // Without a third row the six items go three per row; with it, two per row, e.g. item
            // 4 gives 4 / 2 = 2 and lands in line3.
            if (line3 == null) {
                if (i / 3 != 0) {
                    targetLine = line2;
                } else {
                    targetLine = line1;
                }
            } else {
                int idx = i / 2;
                if (idx != 0) {
                    if (idx == 1) {
                        targetLine = line2;
                    } else {
                        targetLine = line3;
                    }
                } else {
                    targetLine = line1;
                }
            }

            String id = item.name;
            int iconResId = item.iconResId;
            // The title resource is read from the item's sortOrder field.
            int titleResId = item.sortOrder;
            // True for the first item of each row; every other item gets an 8 dp start margin to
            // space it from its left neighbour.
            boolean isFirstRow = line3 == null ? i % 3 == 0 : i % 2 == 0;
            int layoutRes = R.layout.view_home_feature_item;
            View containerView = inflater.inflate(layoutRes, targetLine, false);

            if (!isFirstRow) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) containerView.getLayoutParams();
                lp.setMarginStart(DensityUtils.dpToPx(8.0F));
            }

            ImageView ivIcon = (ImageView) containerView.findViewById(R.id.iv_icon);
            TextView featureName = (TextView) containerView.findViewById(R.id.tv_feature_name);
            View redDot = containerView.findViewById(R.id.v_red_dot);
            View usageLayout = containerView.findViewById(R.id.rl_network_usage);
            TextView usageText = (TextView) containerView.findViewById(R.id.tv_network_usage);
            ImageView usageIcon = (ImageView) containerView.findViewById(R.id.iv_network_usage);

            ivIcon.setImageResource(iconResId);
            // The drawable from setImageResource is tinted in place with the strong icon color.
            ivIcon.getDrawable().setTint(ContextCompat.getColor(getContext(), R.color.icon_strong));

            redDot.setVisibility(View.GONE);
            // Only the traffic and battery items show the usage area; the battery one swaps in its
            // own icon and background.
            if ("network_traffic".equals(id)) {
                usageLayout.setVisibility(View.VISIBLE);
            } else {
                if ("battery_info".equals(id)) {
                    usageIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_vector_battery_charging_small));

                    usageLayout.setBackground(ContextCompat.getDrawable(getContext(),
                            R.drawable.bg_home_battery_info));

                    usageLayout.setVisibility(View.VISIBLE);
                } else {
                    usageLayout.setVisibility(View.GONE);
                }
            }

            featureName.setText(getContext().getString(titleResId));

            // Items are appended in slot order, so each row shows its slots left to right.
            targetLine.addView(containerView);

            containerView.setOnTouchListener(touchListener);
            containerView.setOnClickListener(clickListener);

            FeatureViewHolder holder = new FeatureViewHolder();
            holder.name = id;
            holder.redDot = redDot;
            holder.networkUsageLayout = usageLayout;
            holder.networkUsageText = usageText;
            holder.networkUsageIcon = usageIcon;

            // The holder tag lets later code reach the red dot and usage views of an item found
            // through featureViews.
            containerView.setTag(holder);
            featureViews.put(id, containerView);

            // Reads the view back through featureViews, which returns the view just stored;
            // traffic and battery items never get the red dot.
            if (item.enabled && !id.equalsIgnoreCase("network_traffic")
                    && !id.equalsIgnoreCase("battery_info")) {
                View viewRef = featureViews.get(id);
                if (viewRef != null) {
                    FeatureViewHolder holderRef = (FeatureViewHolder) viewRef.getTag();
                    holderRef.redDot.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Stores the listener for later use; nothing in the constructor calls it.
     */
    public void setListener(FeatureListener listener) {
        this.listener = listener;
    }

    public interface FeatureListener {
    }

    /**
     * Per-item view references, stored as the item view's tag; all fields are set once during
     * construction.
     */
    public static final class FeatureViewHolder {
        public View redDot;
        public View networkUsageLayout;
        public TextView networkUsageText;
        public ImageView networkUsageIcon;
        public String name;
    }
}
