/*
 * Builds the vertical list of suggestion cards shown after a task finishes. showCards gathers
 * candidate CardItemData entries and gates each one by the caller's source code, by whether a
 * feature is already enabled, or by how long ago a feature was last used, as read from shared
 * preferences. It picks at most two type-1 cards and fills the rest up to four, gives the picked
 * cards colours in turn, may put a native ad card first, and adds one CardView per entry to this
 * layout. The views it creates are kept in cardViews, which updateCards and setCardViewsBackground
 * walk; both do nothing until showCards has run.
 */
package ora.lib.common.taskresult.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import app.util2.InstallInfoAction;

import media.codec.ActionClickHandler;

import com.applovin.impl.sdk.ad.e_2;
import com.applovin.impl.sdk.ad.f_2;
import com.applovin.impl.sdk.ad.g_2;
import com.applovin.impl.sdk.ad.h_2;
import com.applovin.impl.sdk.ad.j_2;
import com.applovin.impl.sdk.ad.k_2;
import com.applovin.impl.sdk.ad.l;
import com.ironsource.mh_2;

import io.bidmachine.u1_2;
import io.bidmachine.v1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import utils.DensityUtils;
import fileutil.FileUtils;
import util.FileSizeFormatter;

import home.QuanoNexClickListener;
import home.ObleBexClickListener;
import home.TelsaRaClickListener;
import home.FeatureHelper;
import home.HomeActionHandler;
import home.MarkSelectedConsumer;

import recent.RecentAppsClickListener;

import cards.CardData;
import cards.CardItemData;
import cards.NativeAdCardData;

import cardviews.CardItemView;
import cardviews.CardView;
import cardviews.NativeAdCardView;

import usage.NetworkUsageRecorder;
import usage.NetworkUsageUtils;


import launcher.ScreenLauncher;

import toolbar.ToolbarNotificationChecker;

import toolbarhelper.ToolbarNotificationEnabler;

import ad.appopen.AdManager;

import adtype.AdType;

import app.devicestatus.monitor.CallbackDispatcher;

public class TaskResultView extends LinearLayout {

    /**
     * Views from the latest showCards call, in display order. The field is null before the first
     * call and is replaced by a new list on each call.
     */
    public ArrayList<CardView> cardViews;

    public TaskResultView(Context context, AttributeSet attributeSet) {
        // The layout is vertical, so cards stack from top to bottom in the order they are added.
        super(context, attributeSet, 0);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Refreshes every card view created by the last showCards call, in display order.
     */
    public final void updateCards() {
        ArrayList<CardView> cardViews = this.cardViews;
        if (cardViews != null) {
            Iterator it = cardViews.iterator();
            while (it.hasNext()) {
                ((CardView) it.next()).update();
            }
        }
    }

    /**
     * source identifies the calling screen. The values 1, 4, 7, 12, 14, 15 and 16 each drop one
     * card, and 100 drops the ad card and passes every shown card to a MarkSelectedConsumer. A
     * null or empty adSceneId also means no ad card.
     */
    public final void showCards(int source, String adSceneId) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Returns early when the hosting activity is finishing or destroyed, so no views are built
        // for a window that is going away.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        Context viewContext = getContext();
        // A single FeatureHelper, carrying source and adSceneId, is shared by the click listener
        // of every card built below.
        FeatureHelper featureHelper = new FeatureHelper(viewContext, source, adSceneId);
        ArrayList arrayList = new ArrayList();
        // The notification-clean card is the only one built with type 1. It is skipped when source
        // is 4 or the feature is already enabled.
        if (source != 4 && !NetworkUsageUtils.isEnabled(NetworkUsageRecorder.getInstance(viewContext).context)) {
            CardItemData card = new CardItemData();
            card.iconResId = R.drawable.ic_vector_task_result_card_icon_notification_clean;
            card.title = viewContext.getString(R.string.title_notification_clean);
            card.description = viewContext.getString(R.string.enable_notification_cleaner_desc);
            card.buttonText = viewContext.getString(R.string.enable);
            card.clickListener = card.listener = new TelsaRaClickListener(featureHelper);
            card.type = 1;
            arrayList.add(card);
        }
        // The storage card is skipped when source is 1. Its figures come from the external storage
        // directory.
        if (source != 1) {
            CardItemData card = new CardItemData();
            card.iconResId = R.drawable.ic_vector_task_result_card_icon_mireria;
            card.title = viewContext.getString(R.string.storage_space);
            FileUtils.StorageInfo storageInfo = FileUtils.getStorageInfo(Environment.getExternalStorageDirectory().getAbsolutePath());
            long totalSize = storageInfo.totalSize;
            // Used space is the total minus the free space.
            long usedSize = totalSize - storageInfo.freeSize;
            String usedText = FileSizeFormatter.format(1, usedSize);
            String totalText = FileSizeFormatter.format(1, totalSize);
            // Worked example: 64 GB total and 56 GB used give 56*100/64 = 87, which is at least 85
            // and so picks the orange bar. A total of 0 yields 0 instead of dividing by zero.
            card.progress = totalSize == 0L ? 0 : (int) (usedSize * 100L / totalSize);
            // Highlight the progress bar when storage is nearly full
            card.progressColor = ContextCompat.getColor(viewContext,
                    card.progress >= 85 ? R.color.progress_foreground_orange
                    : antivirus.security.clean.master.battery.ora.R.color.colorPrimary);
            card.progressBackgroundColor = ContextCompat.getColor(viewContext, R.color.card_grey);
            card.showProgress = true;
            Locale locale = Locale.US;
            // The description reads used / total, with both sizes formatted by FileSizeFormatter.
            card.description = InstallInfoAction.concat(usedText, " / ", totalText);
            card.buttonText = viewContext.getString(R.string.clean);
            card.clickListener = card.listener = new f_2(featureHelper);
            card.type = 2;
            arrayList.add(card);
        }
        // The toolbar card appears only while the toolbar notification is not enabled.
        if (!ToolbarNotificationChecker.isEnabled(ToolbarNotificationEnabler.getInstance(viewContext).context)) {
            CardItemData card = new CardItemData();
            card.iconResId = R.drawable.ic_vector_task_result_card_icon_notification_toolbar;
            card.title = viewContext.getString(R.string.title_toolbar);
            card.description = viewContext.getString(R.string.enable_toolbar_desc);
            card.buttonText = viewContext.getString(R.string.enable);
            card.clickListener = card.listener = new j_2(featureHelper);
            card.type = 2;
            arrayList.add(card);
        }
        long currentTimeMillis = System.currentTimeMillis();
        // If the preferences are null or hold no entry, the last time is 0. The difference is then
        // the whole current epoch time, far over two days (172800000 ms), so the card shows.
        SharedPreferences obleBexPrefs = viewContext.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        // Suggest the secure browser when it has not been entered for two days
        if (currentTimeMillis - (obleBexPrefs == null ? 0L
                : obleBexPrefs.getLong("last_entered_secure_browser_time", 0L)) > 172800000L) {
            CardItemData card = new CardItemData();
            card.iconResId = R.drawable.ic_vector_task_result_card_icon_secure_browser;
            card.title = viewContext.getString(R.string.title_secure_browser);
            card.description = viewContext.getString(R.string.try_secure_browser_desc);
            card.buttonText = viewContext.getString(R.string.th_try);
            card.clickListener = card.listener = new ObleBexClickListener(featureHelper);
            card.type = 2;
            arrayList.add(card);
        }
        // The app manager card has no condition and is always a candidate.
        CardItemData appManagerCard = new CardItemData();
        appManagerCard.iconResId = R.drawable.ic_vector_task_result_card_icon_appmanager;
        appManagerCard.title = viewContext.getString(R.string.title_app_manager);
        appManagerCard.description = viewContext.getString(R.string.check_app_memory_desc);
        appManagerCard.buttonText = viewContext.getString(R.string.check);
        appManagerCard.clickListener = appManagerCard.listener = new e_2(featureHelper);
        appManagerCard.type = 2;
        arrayList.add(appManagerCard);
        // The permission card needs an Activity context and the notification permission not yet
        // granted.
        if (viewContext instanceof Activity && !ScreenLauncher.isNotificationPermissionGranted(viewContext)) {
            CardItemData card = new CardItemData();
            card.iconResId = R.drawable.ic_vector_task_result_card_icon_notification_permission;
            card.title = viewContext.getString(R.string.notification_permission);
            card.description = viewContext.getString(R.string.enable_notification_permission_desc);
            card.buttonText = viewContext.getString(R.string.enable);
            card.clickListener = card.listener = new ActionClickHandler(featureHelper);
            card.type = 2;
            arrayList.add(card);
        }
        SharedPreferences wifiSecurityPrefs = viewContext.getSharedPreferences("wifi_security", Context.MODE_PRIVATE);
        // A default of -1 for a network that was never scanned makes the difference exceed seven
        // days (604800000 ms), so the card shows. It is still skipped when source is 12.
        long lastWifiScanTime = wifiSecurityPrefs != null ? wifiSecurityPrefs.getLong("current_wifi_last_scan_time", -1L) : -1L;
        if (source != 12 && currentTimeMillis - lastWifiScanTime > 604800000L) {
            CardItemData card = new CardItemData();
            card.iconResId = R.drawable.ic_vector_task_result_wifi_security;
            card.title = viewContext.getString(R.string.title_wifi_security);
            card.description = viewContext.getString(R.string.card_desc_wifi_security_scan);
            card.buttonText = viewContext.getString(R.string.scan);
            card.clickListener = card.listener = new HomeActionHandler(featureHelper);
            card.type = 2;
            arrayList.add(card);
        }
        // The similar-photos card is skipped only when source is 7.
        if (source != 7) {
            CardItemData card = new CardItemData();
            card.iconResId = R.drawable.ic_vector_task_result_card_icon_similar_photos;
            card.title = viewContext.getString(R.string.title_similar_photos);
            card.description = viewContext.getString(R.string.card_message_check_similar_photos);
            card.buttonText = viewContext.getString(R.string.check);
            card.clickListener = card.listener = new CallbackDispatcher(featureHelper);
            card.type = 2;
            arrayList.add(card);
        }
        SharedPreferences fenbeVexPrefs = viewContext.getSharedPreferences("swipe_clean", Context.MODE_PRIVATE);
        long lastFenbeVexTime;
        if (fenbeVexPrefs == null) {
            lastFenbeVexTime = 0L;
        } else {
            lastFenbeVexTime = fenbeVexPrefs.getLong("last_enter_swipe_clean_time", 0L);
        }
        // Shown when source is not 14 and the feature was never entered (stored time 0 or less) or
        // was last entered more than seven days ago. Example: an entry eight days ago gives
        // 691200000 ms, which is over 604800000, so the card shows.
        if (source != 14 && (lastFenbeVexTime <= 0L || currentTimeMillis - lastFenbeVexTime > 604800000L)) {
            CardItemData card = new CardItemData();
            card.iconResId = R.drawable.ic_vector_task_result_swipe_clean;
            card.title = viewContext.getString(R.string.title_swipe_clean);
            card.description = viewContext.getString(R.string.desc_swipe_clean);
            card.buttonText = viewContext.getString(R.string.th_try);
            card.clickListener = card.listener = new v1_2(featureHelper);
            card.type = 2;
            arrayList.add(card);
        }
        SharedPreferences quanoNexPrefs = viewContext.getSharedPreferences("file_shredder", Context.MODE_PRIVATE);
        long lastQuanoNexTime;
        if (quanoNexPrefs == null) {
            lastQuanoNexTime = 0L;
        } else {
            lastQuanoNexTime = quanoNexPrefs.getLong("last_enter_file_shredder_time", 0L);
        }
        // Same seven-day rule as above, excluded when source is 15.
        if (source != 15 && (lastQuanoNexTime <= 0L || currentTimeMillis - lastQuanoNexTime > 604800000L)) {
            CardItemData card = new CardItemData();
            card.iconResId = R.drawable.ic_vector_task_result_file_shredder;
            card.title = viewContext.getString(R.string.title_file_shredder);
            card.description = viewContext.getString(R.string.desc_file_shredder);
            card.buttonText = viewContext.getString(R.string.th_try);
            card.clickListener = card.listener = new QuanoNexClickListener(featureHelper);
            card.type = 2;
            arrayList.add(card);
        }
        SharedPreferences garveVelPrefs = viewContext.getSharedPreferences("photo_privacy", Context.MODE_PRIVATE);
        long lastGarveVelTime;
        if (garveVelPrefs == null) {
            lastGarveVelTime = 0L;
        } else {
            lastGarveVelTime = garveVelPrefs.getLong("last_enter_photo_privacy_time", 0L);
        }
        // Same seven-day rule, excluded when source is 16.
        if (source != 16 && (lastGarveVelTime <= 0L || currentTimeMillis - lastGarveVelTime > 604800000L)) {
            CardItemData card = new CardItemData();
            card.iconResId = R.drawable.ic_vector_task_result_card_icon_photo_privacy;
            card.title = viewContext.getString(R.string.title_photo_privacy);
            card.description = viewContext.getString(R.string.desc_photo_privacy);
            card.buttonText = viewContext.getString(R.string.th_try);
            card.clickListener = card.listener = new k_2(featureHelper);
            card.type = 2;
            arrayList.add(card);
        }
        // The network traffic, recent apps, video compression and battery info cards below have no
        // condition and are always added as candidates.
        CardItemData networkTrafficCard = new CardItemData();
        networkTrafficCard.iconResId = R.drawable.ic_vector_task_result_network_traffic;
        networkTrafficCard.title = viewContext.getString(R.string.title_network_traffic);
        networkTrafficCard.description = viewContext.getString(R.string.network_traffic_desc);
        networkTrafficCard.buttonText = viewContext.getString(R.string.scan);
        networkTrafficCard.clickListener = networkTrafficCard.listener = new g_2(featureHelper);
        networkTrafficCard.type = 2;
        arrayList.add(networkTrafficCard);
        CardItemData recentAppsCard = new CardItemData();
        recentAppsCard.iconResId = R.drawable.ic_vector_task_result_card_icon_recent_apps;
        recentAppsCard.title = viewContext.getString(R.string.title_recent_apps);
        recentAppsCard.description = viewContext.getString(R.string.desc_recent_apps);
        recentAppsCard.buttonText = viewContext.getString(R.string.view);
        recentAppsCard.clickListener = recentAppsCard.listener = new RecentAppsClickListener(featureHelper);
        recentAppsCard.type = 2;
        arrayList.add(recentAppsCard);
        CardItemData videoCompressCard = new CardItemData();
        videoCompressCard.iconResId = R.drawable.ic_vector_task_result_card_icon_video_compressor;
        videoCompressCard.title = viewContext.getString(R.string.title_video_compress);
        videoCompressCard.description = viewContext.getString(R.string.desc_video_compress);
        videoCompressCard.buttonText = viewContext.getString(R.string.try_now);
        videoCompressCard.clickListener = videoCompressCard.listener = new h_2(featureHelper);
        videoCompressCard.type = 2;
        arrayList.add(videoCompressCard);
        CardItemData batteryInfoCard = new CardItemData();
        batteryInfoCard.iconResId = R.drawable.ic_vector_task_result_card_icon_battery_info;
        batteryInfoCard.title = viewContext.getString(R.string.title_battery_info);
        batteryInfoCard.description = viewContext.getString(R.string.battery_info_desc);
        batteryInfoCard.buttonText = viewContext.getString(R.string.check);
        batteryInfoCard.clickListener = batteryInfoCard.listener = new u1_2(featureHelper);
        batteryInfoCard.type = 2;
        arrayList.add(batteryInfoCard);
        SharedPreferences speedTestPrefs = viewContext.getSharedPreferences("network_speed_test", Context.MODE_PRIVATE);
        long lastNetworkSpeedTestTime;
        if (speedTestPrefs == null) {
            lastNetworkSpeedTestTime = 0L;
        } else {
            lastNetworkSpeedTestTime = speedTestPrefs.getLong("last_network_speed_test_time", 0L);
        }
        // This check uses a one-day threshold (86400000 ms) and has no source exclusion. For
        // example, a test run 25 hours ago (90000000 ms) brings the card back.
        if (lastNetworkSpeedTestTime <= 0L || currentTimeMillis - lastNetworkSpeedTestTime > 86400000L) {
            CardItemData card = new CardItemData();
            card.iconResId = R.drawable.ic_vector_speed_test_result_card;
            card.title = viewContext.getString(R.string.title_network_speed_test);
            card.description = viewContext.getString(R.string.desc_test_network_speed);
            card.buttonText = viewContext.getString(R.string.text_test_btn);
            card.clickListener = card.listener = new l(featureHelper);
            card.type = 2;
            arrayList.add(card);
        }
        SharedPreferences jalriViaPrefs = viewContext.getSharedPreferences("photo_compressor", Context.MODE_PRIVATE);
        long lastJalriViaTime;
        if (jalriViaPrefs == null) {
            lastJalriViaTime = 0L;
        } else {
            lastJalriViaTime = jalriViaPrefs.getLong("current_last_photo_compress_time", 0L);
        }
        // This check uses a ten-day threshold (864000000 ms); a stored time of 0 or less also
        // shows the card.
        if (lastJalriViaTime <= 0L || currentTimeMillis - lastJalriViaTime > 864000000L) {
            CardItemData card = new CardItemData();
            card.iconResId = R.drawable.ic_vector_photo_compressor_result_card;
            card.title = viewContext.getString(R.string.title_photo_compress);
            card.description = viewContext.getString(R.string.desc_photo_compress_recommend);
            card.buttonText = viewContext.getString(R.string.try_now);
            card.clickListener = card.listener = new mh_2(featureHelper);
            card.type = 2;
            arrayList.add(card);
        }
        // Type 1 cards take up to two slots, other cards fill the rest up to four
        ArrayList typeOneCards = new ArrayList();
        // Only the notification-clean card is built with type 1, so typeOneCards ends up with zero
        // or one entry and every other candidate lands here.
        ArrayList otherCards = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            CardData cardData = (CardData) it.next();
            if (cardData.type == 1) {
                typeOneCards.add(cardData);
                continue;
            }
            otherCards.add(cardData);
        }
        ArrayList shownCards = FeatureHelper.pickRandom(2, typeOneCards);
        // The number requested from the other cards is four minus the size of the first pick, so
        // the two picks together are capped at four.
        shownCards.addAll(FeatureHelper.pickRandom(4 - shownCards.size(), otherCards));
        Iterator shownIt = shownCards.iterator();
        // colorIndex advances only for CardItemData entries, so the colours follow the order of
        // the shown item cards.
        int colorIndex = 0;
        while (shownIt.hasNext()) {
            CardData shownCard = (CardData) shownIt.next();
            if (shownCard instanceof CardItemData) {
                ((CardItemData) shownCard).backgroundColor = new int[]{ContextCompat.getColor(viewContext, R.color.card_bg_color_1), ContextCompat.getColor(viewContext, R.color.card_bg_color_2), ContextCompat.getColor(viewContext, R.color.card_bg_color_3), ContextCompat.getColor(viewContext, R.color.card_bg_color_4), ContextCompat.getColor(viewContext, R.color.card_bg_color_5)}[colorIndex % 5];
                colorIndex++;
            }
        }
        // The ad card is inserted at index 0, so it sits above every suggestion. Because it is
        // added after colouring, it takes no palette colour and does not shift the colour order.
        if (source != 100 && !TextUtils.isEmpty(adSceneId) && AdManager.getInstance().canShowAd(AdType.Native, adSceneId)) {
            shownCards.add(0, new NativeAdCardData(adSceneId));
        }
        // For source 100 there is no ad card, so every entry passed to the consumer is a
        // suggestion card.
        if (source == 100) {
            shownCards.forEach(new MarkSelectedConsumer());
        }
        // Old views are removed and cardViews is replaced, so calling showCards again replaces the
        // cards instead of stacking more below them.
        removeAllViews();
        this.cardViews = new ArrayList<>();
        Context cardContext = getContext();
        Iterator viewIt = shownCards.iterator();
        while (viewIt.hasNext()) {
            CardData shownCard = (CardData) viewIt.next();
            CardView cardView;
            if (shownCard instanceof NativeAdCardData) {
                cardView = new NativeAdCardView(cardContext);
                cardView.setData((NativeAdCardData) shownCard);
            } else if (shownCard instanceof CardItemData) {
                cardView = new CardItemView(cardContext, null, 0);
                cardView.setData((CardItemData) shownCard);
            } else {
                // Any other CardData type gets no view and is left out of cardViews.
                cardView = null;
            }
            if (cardView != null) {
                // Full width, natural height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The ad card gets the window background colour and 8 dp top and bottom margins.
                // These are set before addView, so the margins are in place when the card is
                // added.
                if (cardView instanceof NativeAdCardView) {
                    cardView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_window));
                    int margin = DensityUtils.dipToPx(8.0F);
                    layoutParams.setMargins(0, margin, 0, margin);
                }
                addView(cardView, layoutParams);
                // bind runs only after the view has been added to this layout with its data
                // already set.
                cardView.bind();
                // The bottom line is hidden on the last entry of shownCards, but only when that
                // entry is an item card and not an ad card.
                if (shownCards.indexOf(shownCard) + 1 == shownCards.size() && (cardView instanceof CardItemView)) {
                    ((CardItemView) cardView).setBottomLineVisible(false);
                }
                this.cardViews.add(cardView);
            }
        }
    }

    /**
     * Applies one background resource to every current card view, ad card included. Before the
     * first showCards call, cardViews is null and this does nothing.
     */
    public void setCardViewsBackground(int backgroundResId) {
        ArrayList<CardView> cardViews = this.cardViews;
        if (cardViews != null) {
            Iterator it = cardViews.iterator();
            while (it.hasNext()) {
                ((CardView) it.next()).setBackgroundResource(backgroundResId);
            }
        }
    }
}
