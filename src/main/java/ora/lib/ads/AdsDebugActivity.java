/*
 * Builds an ads debug screen made of five ThinkLists. onCreate sets the layout and title, then
 * fills tlv_ads from five helpers that all append to one shared list. It then fills tlv_ump,
 * tlv_units, tlv_segment and tlv_native_fallback, each from its own list. Toggle rows start from
 * stored flags and report to one shared toggle listener, and tappable rows report to one shared
 * click listener. The other rows display values computed when the screen is built, taken from
 * AdManager, EcpmSegmentManager and the UMP SDK. TcStringDialog shows a TCString with a Copy
 * button.
 */
package ora.lib.ads;

import adconfig.AdConfigHost;

import ad.appopen.AdManager;
import ad.appopen.AdsConfig;

import app.ads2.AdConfigPrefs;
import app.ads2.AdsDebugOptionsListener;
import app.ads2.ClickActionListener;
import app.ads2.CopyTcStringListener;
import ads2.ItemClickListener;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import com.google.android.ump.UserMessagingPlatform;
import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.dialog.c_2;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import listitem.CleanDbItem;
import listitem.DeveloperItem;
import listitem.DeveloperItemAdapter;

import mvp.AppView;

import adsegment.AdSegment;
import adsegment.EcpmSegmentManager;

public class AdsDebugActivity extends ThemedBaseActivity<AppView> {
    public static final int DEFAULT_FLAG = 0;

    /**
     * One instance serves every toggle row on the screen; the rows differ only by the numeric id
     * and label given to each.
     */
    public final AdsDebugOptionsListener toggleListener = new AdsDebugOptionsListener(this);
    /**
     * Shared by all tappable rows: Mediation Debug Console, Reset UMP, TCString, Show Native
     * Interstitial and Show Native AppOpen.
     */
    public final ItemClickListener itemClickListener = new ItemClickListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set first, because every section looks up its ThinkList by id.
        setContentView(R.layout.activity_ads_debug);

        initTitle();

        // All of these sections share the tlv_ads list
        List adsItems = new ArrayList<>();
        initializeAdTinySection(adsItems);
        initializeMediationSection(adsItems);
        initializeGeneralAdsSection(adsItems);
        initializeProUsersAdsSection(adsItems);
        initializeDebugAdsSection(adsItems);
        ((ThinkList) findViewById(R.id.tlv_ads)).setAdapter(new DeveloperItemAdapter(adsItems));

        // Each of these sections builds its own item list and adapter for a separate ThinkList.
        initializeUmpSection();
        initializeAdUnitsSection();
        initializeNativeAdSegments();
        initializeNativeFallbackListSection();
    }

    /**
     * Reads a boolean from the private ad_config preferences; a missing key yields false.
     */
    private boolean getAdConfigFlag(String key) {
        SharedPreferences prefs = getSharedPreferences("ad_config", MODE_PRIVATE);
        return prefs != null && prefs.getBoolean(key, false);
    }

    private void initializeAdTinySection(List items) {
        CleanDbItem incentiveSystemVersion = new CleanDbItem(this, 1, "AdTiny");
        // The version shown is a fixed string and is not read at runtime.
        incentiveSystemVersion.setValue("1.6.0");
        items.add(incentiveSystemVersion);
    }

    private void initializeMediationSection(List items) {
        CleanDbItem mediation = new CleanDbItem(this, 0, "Mediation");
        // Shows admob only when the AdManager singleton holds an admob manager; any other case
        // shows Unknown.
        mediation.setValue(AdManager.getInstance().admobManager != null ? "admob" : "Unknown");
        items.add(mediation);
    }

    private void initializeGeneralAdsSection(List disableAdsList) {
        // Toggle states are read once, when the screen is built.
        boolean disableAds = getAdConfigFlag("is_ads_disabled");
        ThinkToggleItem disableAdsItem = new ThinkToggleItem(this, 1, "Disable Ads", disableAds);
        disableAdsItem.setToggleButtonClickListener(toggleListener);
        disableAdsList.add(disableAdsItem);
    }

    private void initializeProUsersAdsSection(List proUsersAdsList) {
        boolean showAdsForProUsers = getAdConfigFlag("show_ads_for_pro_users");
        ThinkToggleItem showAdsForProItem = new ThinkToggleItem(this, 2, "Show Ads for Pro Users", showAdsForProUsers);
        showAdsForProItem.setToggleButtonClickListener(toggleListener);
        proUsersAdsList.add(showAdsForProItem);
    }

    private void initializeDebugAdsSection(List debugAdsList) {
        AdConfigHost.prepare();
        boolean debugEnabled = getAdConfigFlag("is_test_ads_enabled");
        // Toggle ids 3 to 6 in this section follow ids 1 and 2 above, and the console row takes id
        // 7.
        ThinkToggleItem useTestAdsItem = new ThinkToggleItem(this, 3, "Use Test Ads", debugEnabled);
        useTestAdsItem.setToggleButtonClickListener(toggleListener);
        debugAdsList.add(useTestAdsItem);

        boolean ignoreAdsInterval = getAdConfigFlag("ignore_ads_interval");
        ThinkToggleItem ignoreAdsIntervalItem = new ThinkToggleItem(this, 4, "Ignore Ads Interval", ignoreAdsInterval);
        ignoreAdsIntervalItem.setToggleButtonClickListener(toggleListener);
        debugAdsList.add(ignoreAdsIntervalItem);

        boolean ignoreAppOpenBackToFrontInterval = getAdConfigFlag("ignore_app_open_back_to_front_interval");
        ThinkToggleItem ignoreAppOpenBackToFrontIntervalItem = new ThinkToggleItem(this, 5, "Ignore AppOpen BackToFront Interval", ignoreAppOpenBackToFrontInterval);
        ignoreAppOpenBackToFrontIntervalItem.setToggleButtonClickListener(toggleListener);
        debugAdsList.add(ignoreAppOpenBackToFrontIntervalItem);

        AdConfigHost.prepare();
        boolean toastAdInfo = getAdConfigFlag("toast_ad_info");
        ThinkToggleItem toastAdInfoItem = new ThinkToggleItem(this, 6, "Toast Ad Info", toastAdInfo);
        toastAdInfoItem.setToggleButtonClickListener(toggleListener);
        debugAdsList.add(toastAdInfoItem);

        // An action row rather than a toggle, so taps go to itemClickListener.
        DeveloperItem mediationDebugConsole = new CleanDbItem(this,7, "Mediation Debug Console");
        mediationDebugConsole.setThinkItemClickListener(itemClickListener);
        debugAdsList.add(mediationDebugConsole);
    }

    private void initializeUmpSection() {
        List umpList = new ArrayList<>();

        // Test UMP switch
        boolean debugEnabled = AdConfigPrefs.isTestUmpEnabled(this);
        // Unlike the other toggles, its initial state comes from AdConfigPrefs instead of the
        // ad_config flags.
        ThinkToggleItem testUmpItem = new ThinkToggleItem(this, 11, "Test UMP", debugEnabled);
        testUmpItem.setToggleButtonClickListener(toggleListener);
        umpList.add(testUmpItem);

        // Status of UMP
        CleanDbItem canRequestADUmpItem = new CleanDbItem(this, 1, "Can Request Ads by UMP");
        // Queried from the UMP consent information when the screen is built and shown as the text
        // True or False.
        canRequestADUmpItem.setValue(UserMessagingPlatform.getConsentInformation(this).canRequestAds() ? "True" : "False");
        umpList.add(canRequestADUmpItem);

        // Reset UMP item
        DeveloperItem resetUmpItem = new CleanDbItem(this,12, "Reset UMP");
        resetUmpItem.setThinkItemClickListener(itemClickListener);
        umpList.add(resetUmpItem);

        // Show TCString
        DeveloperItem tcstringItem = new CleanDbItem(this,13, "TCString");
        tcstringItem.setThinkItemClickListener(itemClickListener);
        umpList.add(tcstringItem);

        ThinkList tlvUmp = findViewById(R.id.tlv_ump);
        tlvUmp.setAdapter(new DeveloperItemAdapter(umpList));
    }

    private void initializeAdUnitsSection() {
        List adUnits = new ArrayList<>();

        // May be null; in that case every ad unit row below shows the text Null.
        AdsConfig config = AdManager.getInstance().config;

        // Interstitial Ad Unit ID
        DeveloperItem interstitialItem = new CleanDbItem(this,1, "Interstitial");
        interstitialItem.setComment(config != null ? config.interstitialAdUnitId : "Null");
        adUnits.add(interstitialItem);

        // Native Ad Unit ID
        DeveloperItem nativeItem = new CleanDbItem(this,1, "Native");
        nativeItem.setComment(config != null ? config.nativeAdUnitId : "Null");
        adUnits.add(nativeItem);

        // AppOpen Ad Unit ID
        DeveloperItem appOpenItem = new CleanDbItem(this,1, "AppOpen");
        appOpenItem.setComment(config != null ? config.appOpenAdUnitId : "Null");
        adUnits.add(appOpenItem);

        // Banner Ad Unit ID
        DeveloperItem bannerItem = new CleanDbItem(this,1, "Banner");
        bannerItem.setComment(config != null ? config.bannerAdUnitId : "Null");
        adUnits.add(bannerItem);

        // Rewarded: no ad unit ID is configured
        DeveloperItem rewardedItem = new CleanDbItem(this,1, "Rewarded");
        rewardedItem.setComment(config != null ? null : "Null");
        adUnits.add(rewardedItem);

        // Update ThinkList
        ((ThinkList) findViewById(R.id.tlv_units)).setAdapter(new DeveloperItemAdapter(adUnits));
    }

    private void initializeNativeAdSegments() {
        List nativeAdUnits = new ArrayList<>();

        // When no segment is current, the name row shows Null and the ECPM row shows NA.
        AdSegment segmentInfo = EcpmSegmentManager.getInstance().currentSegment;

        // Current Segment
        CleanDbItem segmentDDataItem = new CleanDbItem(this,1, "Current Segment");
        segmentDDataItem.setValue(segmentInfo != null ? segmentInfo.name : "Null");
        nativeAdUnits.add(segmentDDataItem);

        // Current Segment ECPM
        CleanDbItem segmentECPMDataItem = new CleanDbItem(this,1, "Current Segment ECPM");
        // The minEcpm value is appended after a dollar sign.
        segmentECPMDataItem.setValue(segmentInfo != null ? ("$" + segmentInfo.minEcpm) : "NA");
        nativeAdUnits.add(segmentECPMDataItem);

        ThinkList nativeAdTLV = findViewById(R.id.tlv_segment);
        nativeAdTLV.setAdapter(new DeveloperItemAdapter(nativeAdUnits));
    }

    private void initializeNativeFallbackListSection() {
        List nativeFallbackList = new ArrayList<>();

        // Native fallback toggles use ids 22 and 21, listed in that order, and read their states
        // from ad_config.
        boolean nativeAppOpen = getAdConfigFlag("force_native_app_open");
        ThinkToggleItem nativeAppOpenItem = new ThinkToggleItem(this, 22, "Force Native AppOpen", nativeAppOpen);
        nativeAppOpenItem.setToggleButtonClickListener(toggleListener);
        nativeFallbackList.add(nativeAppOpenItem);

        boolean nativeInterstitial = getAdConfigFlag("force_native_interstitial");
        ThinkToggleItem nativeInterstitialItem = new ThinkToggleItem(this, 21, "Force Native Interstitial", nativeInterstitial);
        nativeInterstitialItem.setToggleButtonClickListener(toggleListener);
        nativeFallbackList.add(nativeInterstitialItem);

        // Action rows 23 and 24 report taps to itemClickListener.
        DeveloperItem showNativeInterstitial = new CleanDbItem(this,23, "Show Native Interstitial");
        showNativeInterstitial.setThinkItemClickListener(itemClickListener);
        nativeFallbackList.add(showNativeInterstitial);

        DeveloperItem showNativeAppOpen = new CleanDbItem(this,24, "Show Native AppOpen");
        showNativeAppOpen.setThinkItemClickListener(itemClickListener);
        nativeFallbackList.add(showNativeAppOpen);

        ThinkList tlvNativeFallback = findViewById(R.id.tlv_native_fallback);
        tlvNativeFallback.setAdapter(new DeveloperItemAdapter(nativeFallbackList));
    }


    private void initTitle() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        // The title text and a ClickActionListener with code 0 are passed to the bar's
        // configuration object, and a() is called on it last.
        TitleBar.a_2 configure = titleBar.getConfigure();
        configure.e("Ads Debug");
        configure.f(new ClickActionListener(this, 0));
        configure.a();
    }



    /**
     * Dialog that shows a TCString taken from its arguments.
     */
    public static class TcStringDialog extends c_2.c_3<AdsDebugActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // A tcString argument must be set before the dialog is shown; getArguments() returns
            // null when no arguments were set, and this line then throws.
            String tcString = this.getArguments().getString("tcString");

            c_2.a_2 alertDialog = new c_2.a_2(this.getContext());
            // title and message
            alertDialog.c = "TCString";
            alertDialog.j = tcString;
            // "Copy" button copies the TCString
            alertDialog.neutralButtonText = "Copy";
            // The copy listener receives this dialog and the string to copy.
            alertDialog.neutralButtonClickListener = new CopyTcStringListener(this, tcString);
            // "OK" button only closes the dialog
            alertDialog.positiveButtonText = "OK";
            alertDialog.positiveButtonClickListener = null;
            // cancelable
            alertDialog.positiveButtonCloses = true;
            return alertDialog.create();
        }
    }

}
