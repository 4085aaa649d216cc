/*
 * Builds a developer screen that lists build, device, install and identifier facts as rows of a
 * ThinkList, and lets some rows copy or change those values. populateItems creates every row
 * afresh and gives the list a new DeveloperItemAdapter. It runs from onCreate, and again after the
 * channel row is tapped. Three identifier rows are added without a value and kept in public fields
 * alongside their gaid, firebaseInstallationId and pushInstanceToken strings; populateItems passes
 * this activity to a background fetcher and to Firebase Task listeners. Every clickable row shares
 * itemClickListener, which dispatches on the numeric id each row was created with, and two nested
 * dialog fragments edit the launch count and the fresh-install version code.
 */
package ora.lib.main.ui.activity.developer;

import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.webkit.WebViewCompat;

import antivirus.security.clean.master.battery.ora.R;

import app.util.AppUtils;

import appconfig.AppChannel;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.welvelix.common.ui.dialog.CommonDialog;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import utils.PackageUtils;

import compat.ResourceCompat;

import app.core.ThLogger;
import app.core.BackgroundExecutor;

import app.debug.listeners.AdvertisingIdFetcher;
import app.debug.listeners.DebugDialogShowListener;
import app.debug.listeners.FcmTokenListener;
import app.debug.listeners.InstallationIdListener;
import app.debug.listeners.LaunchTimesResetListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.garvevel.ui.FinishActivityClickListener;

import listitem.CleanDbItem;
import listitem.ConstantDeveloperItem;
import listitem.DeveloperItem;
import listitem.DeveloperItemAdapter;

import logging.LogUtils;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

public class MiscInfoDebugActivity extends AppBaseActivity<AppView> {

    /**
     * Logger under which populateItems records the installer package name.
     */
    public static final ThLogger logger = new ThLogger("MiscInfoDebugActivity");

    /**
     * Kept so onConfigurationChanged can refresh the Screen Size row. It stays null until
     * populateItems has run once.
     */
    public CleanDbItem screenSizeItem;

    /**
     * Added by populateItems with no value. gaid stays null until code outside populateItems sets
     * it, so a tap on row 7 before then shows "GAID is not found".
     */
    public CleanDbItem gaidItem;
    public String gaid;

    /**
     * Row 9 and its string. The click handler refuses to copy while the string is null or empty.
     */
    public CleanDbItem firebaseInstallationIdItem;
    public String firebaseInstallationId;

    /**
     * Row 10 and its string, guarded on tap the same way as the installation id.
     */
    public CleanDbItem pushInstanceTokenItem;
    public String pushInstanceToken;

    /**
     * Recomputes the Screen Size text exactly as populateItems does, so after a configuration
     * change the row reflects what PackageUtils.getScreenSize now reports.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Skipped when a configuration change arrives before populateItems has stored the row.
        if (screenSizeItem != null) {
            Point pxSize = PackageUtils.getScreenSize(this);
            Point screenSize = PackageUtils.getScreenSize(this);
            // Divides pixels by the system display density to get dp. For example, 1080 px at
            // density 2.625 gives 411.4 dp.
            float dpWidth = screenSize.x / Resources.getSystem().getDisplayMetrics().density;
            float dpHeight = screenSize.y / Resources.getSystem().getDisplayMetrics().density;
            // Locale.US keeps a dot as the decimal separator whatever the device language, giving
            // text such as "px: 1080 x 2340, dp: 411.4 x 891.4".
            screenSizeItem.setComment(String.format(Locale.US, "px: %d x %d, dp: %.1f x %.1f",
                    pxSize.x, pxSize.y, dpWidth, dpHeight));
        }
    }

    /**
     * The layout must be set before populateItems runs, because populateItems looks up the
     * tlv_infos list from it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_misc_info_debug);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle("Misc Info");
        configure.setBackClickListener(new FinishActivityClickListener(this, 1));
        configure.apply();

        populateItems();
    }

    /**
     * Builds the full row list from scratch and installs a new adapter each time it runs. Calling
     * it again therefore replaces every row and reassigns the field-held rows. The int given to
     * each CleanDbItem is the id that itemClickListener switches on, and rows are added in the
     * order they are built.
     */
    public final void populateItems() {
        List<DeveloperItem> developerItemList = new ArrayList<>();

        AppUtils.isUnlocked();
        // A fixed "Release" label; nothing here reads a build flag.
        DeveloperItem buildItem = new ConstantDeveloperItem(this, "Build Type", "Release");
        developerItemList.add(buildItem);

        // Rows with id 0 get no click listener, so they only display a value.
        CleanDbItem javaBuildItem = new CleanDbItem(this, 0, "SDK Int");
        javaBuildItem.setValue(String.valueOf(Build.VERSION.SDK_INT));
        developerItemList.add(javaBuildItem);

        // Shows launch_times from the "main" preferences file, or 0 when the key is absent. A tap
        // (id 2) opens LaunchCountDialogFragment.
        CleanDbItem launchCountItem = new CleanDbItem(this, 2, "Launch Count");
        int launchCount = 0;
        SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
        if (preferences != null) {
            launchCount = preferences.getInt("launch_times", 0);
        }
        launchCountItem.setValue(String.valueOf(launchCount));
        launchCountItem.setThinkItemClickListener(itemClickListener);
        developerItemList.add(launchCountItem);

        // Shows fresh_install_version_code, or 0 when absent. A tap (id 11) reads the same key
        // again and opens the edit dialog prefilled with it.
        CleanDbItem freshInstallItem = new CleanDbItem(this, 11, "Fresh Install Version Code");
        int freshInstallVersionCode = 0;
        SharedPreferences preferences2 = getSharedPreferences("main", MODE_PRIVATE);
        if (preferences2 != null) {
            freshInstallVersionCode = preferences2.getInt("fresh_install_version_code", 0);
        }
        freshInstallItem.setValue(String.valueOf(freshInstallVersionCode));
        freshInstallItem.setThinkItemClickListener(itemClickListener);
        developerItemList.add(freshInstallItem);

        // The shown value is the fixed text "Global". A tap (id 3) stores channel_id 0 in the
        // "main" preferences and rebuilds every row.
        CleanDbItem channelItem = new CleanDbItem(this, 3, "Build Channel");
        int channelIndex = AppChannel.channelId;
        channelItem.setValue("Global");
        channelItem.setThinkItemClickListener(itemClickListener);
        developerItemList.add(channelItem);

        CleanDbItem androidIdItem = new CleanDbItem(this, 1, "Android Id");
        androidIdItem.setThinkItemClickListener(itemClickListener);
        ThLogger packageUtilsLogger = PackageUtils.logger;
        // The Android id is read here for display, and read again on tap (id 1) for copying,
        // rather than being taken from the row.
        androidIdItem.setValue(Settings.Secure.getString(getContentResolver(), "android_id"));
        developerItemList.add(androidIdItem);

        // Stored in a field rather than a local, so code holding this activity can reach the row
        // after this method returns.
        gaidItem = new CleanDbItem(this, 7, "Google Advertising Id");
        gaidItem.setThinkItemClickListener(itemClickListener);
        developerItemList.add(gaidItem);

        // Queued on BackgroundExecutor.executor with this activity. gaidItem is assigned just
        // before, so it is already set whenever the task runs.
        BackgroundExecutor.executor.execute(new AdvertisingIdFetcher(this));

        firebaseInstallationIdItem = new CleanDbItem(this, 9, "Firebase Installation Id");
        firebaseInstallationIdItem.setThinkItemClickListener(itemClickListener);
        developerItemList.add(firebaseInstallationIdItem);

        pushInstanceTokenItem = new CleanDbItem(this, 10, "Push Instance Token");
        pushInstanceTokenItem.setThinkItemClickListener(itemClickListener);
        developerItemList.add(pushInstanceTokenItem);

        CleanDbItem appInstallerItem = new CleanDbItem(this, 8, "App Installer");
        // getInstallerPackageName returns null when no installer is recorded, for example after an
        // adb install. That case is shown as "unknown".
        String appInstaller = getPackageManager().getInstallerPackageName(getPackageName());
        LogUtils.logValue("app installer: ", appInstaller, logger);
        appInstallerItem.setValue(appInstaller != null ? appInstaller : "unknown");
        appInstallerItem.setThinkItemClickListener(itemClickListener);
        developerItemList.add(appInstallerItem);

        // Stays null when the key is missing, and null is passed to setValue as is.
        String promotionSource = null;
        CleanDbItem promotionItem = new CleanDbItem(this, 0, "Promotion Source");
        SharedPreferences preferences1 = getSharedPreferences("main", MODE_PRIVATE);
        if (preferences1 != null) {
            promotionSource = preferences1.getString("promotion_source", null);
        }
        promotionItem.setValue(promotionSource);
        developerItemList.add(promotionItem);

        // Built as a local and copied to the field at the end, so onConfigurationChanged can
        // update this same row later.
        CleanDbItem screenSizeItem = new CleanDbItem(this, 0, "Screen Size");
        Point pxSize = PackageUtils.getScreenSize(this);
        Point screenSize = PackageUtils.getScreenSize(this);
        float dpWidth = screenSize.x / Resources.getSystem().getDisplayMetrics().density;
        float dpHeight = screenSize.y / Resources.getSystem().getDisplayMetrics().density;
        screenSizeItem.setComment(String.format(Locale.US, "px: %d x %d, dp: %.1f x %.1f",
                pxSize.x, pxSize.y, dpWidth, dpHeight));
        developerItemList.add(screenSizeItem);
        this.screenSizeItem = screenSizeItem;

        CleanDbItem manufactureItem = new CleanDbItem(this, 0, "Manufacture");
        manufactureItem.setValue(Build.MANUFACTURER);
        developerItemList.add(manufactureItem);

        CleanDbItem brandItem = new CleanDbItem(this, 0, "Brand");
        brandItem.setValue(Build.BRAND);
        developerItemList.add(brandItem);

        String bucketName;
        CleanDbItem bucketItem = new CleanDbItem(this, 0, "Standby Bucket");
        // Public bucket constants run from least to most restricted: 10 Active, 20 WorkingSet, 30
        // Frequent, 40 Rare, 45 Restricted. The values 5 and 50 are matched by raw number, and any
        // other value shows "Unknown".
        int standbyBucket = PackageUtils.getStandbyBucket(this);
        switch (standbyBucket) {
            case 5: // exempted bucket, not public in the SDK
                bucketName = "Expended";
                break;
            case UsageStatsManager.STANDBY_BUCKET_ACTIVE:
                bucketName = "Active";
                break;
            case UsageStatsManager.STANDBY_BUCKET_WORKING_SET:
                bucketName = "WorkingSet";
                break;
            case UsageStatsManager.STANDBY_BUCKET_FREQUENT:
                bucketName = "Frequent";
                break;
            case UsageStatsManager.STANDBY_BUCKET_RARE:
                bucketName = "Rare";
                break;
            case UsageStatsManager.STANDBY_BUCKET_RESTRICTED:
                bucketName = "Restricted";
                break;
            case 50: // never bucket, not public in the SDK
                bucketName = "Never";
                break;
            default:
                bucketName = "Unknown";
        }
        bucketItem.setValue(bucketName);
        developerItemList.add(bucketItem);

        CleanDbItem stateItem = new CleanDbItem(this, 12, "App Enabled Settings");
        String settingsName;
        // Maps the PackageManager states 0 Default, 1 Enabled, 2 Disabled, 3 DisabledUser and 4
        // DisabledUntilUsed to names. A tap (id 12) forces state 1.
        int packageSettings = getPackageManager().getApplicationEnabledSetting(getPackageName());
        switch (packageSettings) {
            case PackageManager.COMPONENT_ENABLED_STATE_DEFAULT:
                settingsName = "Default";
                break;
            case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
                settingsName = "Enabled";
                break;
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
                settingsName = "Disabled";
                break;
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER:
                settingsName = "DisabledUser";
                break;
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED:
                settingsName = "DisabledUntilUsed";
                break;
            default:
                settingsName = "Unknown";
                break;
        }
        stateItem.setValue(settingsName);
        stateItem.setThinkItemClickListener(itemClickListener);
        developerItemList.add(stateItem);

        // getCurrentWebViewPackage can return null when no WebView provider is available, which
        // leaves the text "Unknown".
        PackageInfo webViewPackage = WebViewCompat.getCurrentWebViewPackage(this);
        CleanDbItem webViewItem = new CleanDbItem(this, 0, "WebView Version");
        String webViewVersion = "Unknown";
        if (webViewPackage != null) {
            webViewVersion = webViewPackage.versionName + " (" + webViewPackage.versionCode + ")";
        }
        webViewItem.setValue(webViewVersion);
        developerItemList.add(webViewItem);

        // A new adapter replaces any earlier one, which is how a second populateItems call
        // refreshes the screen.
        DeveloperItemAdapter adapter = new DeveloperItemAdapter(developerItemList);
        ThinkList list = findViewById(R.id.tlv_infos);
        list.setAdapter(adapter);

        // Both Firebase lookups return Tasks whose listeners receive this activity and run later,
        // after the list is already shown. Each populateItems call, including the rebuild after a
        // channel tap, starts both lookups again.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenListener(this));

        FirebaseInstallations.getInstance().getId()
                .addOnCompleteListener(new InstallationIdListener(this));
    }

    /**
     * Shared by every clickable row and dispatched on the row's id. Ids with no branch do nothing
     * on tap; for example, App Installer (id 8) has this listener but no case.
     */
    public final DeveloperItem.ResultListener itemClickListener = new DeveloperItem.ResultListener() {
        @Override
        public void onItemClick(int position, int id) {
            if (id == 1) {
                ThLogger packageUtilsLogger = PackageUtils.logger;
                // Copies a freshly read Android id, not the row text. The "Copied" toast appears
                // only when PackageUtils.didCopy() returns true.
                PackageUtils.copyToClipboard(MiscInfoDebugActivity.this,
                        null, Settings.Secure.getString(getContentResolver(), "android_id"));
                if (PackageUtils.didCopy()) {
                    Toast.makeText(MiscInfoDebugActivity.this,
                            "Copied", Toast.LENGTH_SHORT).show();
                }
            } else if (id == 3) {
                int channelIndex = AppChannel.channelId;
                // apply() writes to disk asynchronously but updates the in-memory preferences at
                // once, so the populateItems call below already sees channel_id 0.
                SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        editor.putInt("channel_id", 0);
                        editor.apply();
                    }
                }
                populateItems();
            } else if (id == 2) {
                // Opens a dialog with two choices, reset to 0 or increase.
                LaunchCountDialogFragment fragment = new LaunchCountDialogFragment();
                fragment.show(getSupportFragmentManager(), "LaunchCountDialogFragment");
            } else if (id == 7) {
                // TextUtils.isEmpty covers both a still-null field and an empty string. In either
                // case the method returns before touching the clipboard.
                if (TextUtils.isEmpty(gaid)) {
                    Toast.makeText(MiscInfoDebugActivity.this,
                            "GAID is not found", Toast.LENGTH_SHORT).show();
                    return;
                }
                PackageUtils.copyToClipboard(MiscInfoDebugActivity.this, null, gaid);
                if (PackageUtils.didCopy()) {
                    Toast.makeText(MiscInfoDebugActivity.this,
                            "Copied", Toast.LENGTH_SHORT).show();
                }
            } else if (id == 9) {
                // Same guard as the GAID branch, applied to the Firebase installation id.
                if (TextUtils.isEmpty(firebaseInstallationId)) {
                    Toast.makeText(MiscInfoDebugActivity.this,
                            "Firebase Installation Id is not found", Toast.LENGTH_SHORT).show();
                    return;
                }
                PackageUtils.copyToClipboard(MiscInfoDebugActivity.this, null, firebaseInstallationId);
                if (PackageUtils.didCopy()) {
                    Toast.makeText(MiscInfoDebugActivity.this,
                            "Copied", Toast.LENGTH_SHORT).show();
                }
            } else if (id == 10) {
                // Same guard again, for the push token.
                if (TextUtils.isEmpty(pushInstanceToken)) {
                    Toast.makeText(MiscInfoDebugActivity.this,
                            "PushInstanceToken is not found", Toast.LENGTH_SHORT).show();
                    return;
                }
                PackageUtils.copyToClipboard(MiscInfoDebugActivity.this, null, pushInstanceToken);
                if (PackageUtils.didCopy()) {
                    Toast.makeText(MiscInfoDebugActivity.this,
                            "Copied", Toast.LENGTH_SHORT).show();
                }
            } else if (id == 11) {
                int freshInstallVersionCode = 0;
                SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
                if (preferences != null) {
                    freshInstallVersionCode = preferences.getInt("fresh_install_version_code", 0);
                }
                UpdateVersionCodeDialogFragment fragment = new UpdateVersionCodeDialogFragment();
                Bundle bundle = new Bundle();
                // The int is stored as a long because the dialog reads it with getLong. A Bundle
                // holding an int under this key would make getLong return 0.
                bundle.putLong("version_code", freshInstallVersionCode);
                fragment.setArguments(bundle);
                fragment.showSafely(MiscInfoDebugActivity.this, "UpdateVersionCodeDialogFragment");
            } else if (id == 12) {
                ThLogger appUtilsLogger = AppUtils.logger;
                // DONT_KILL_APP: the process keeps running after the change.
                getPackageManager().setApplicationEnabledSetting(getPackageName(),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                Toast.makeText(MiscInfoDebugActivity.this,
                        "Set App Enabled Setting to Enabled", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Static so the framework can recreate it through its no-argument constructor after a
     * configuration change. Choice ids 0 and 1 mean reset and increase, and the chosen one goes to
     * LaunchTimesResetListener, which is given this fragment.
     */
    public static class LaunchCountDialogFragment extends CommonDialog.BaseDialogFragment<MiscInfoDebugActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ArrayList<CommonDialog.ChoiceItem> choices = new ArrayList<>();
            choices.add(new CommonDialog.ChoiceItem(0, "Reset to 0"));
            choices.add(new CommonDialog.ChoiceItem(1, "Increase"));
            CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
            builder.title = "Launch Count";
            builder.choiceItems = choices;
            builder.choiceClickListener = new LaunchTimesResetListener(this);
            return builder.create();
        }
    }

    /**
     * Requires a "version_code" argument before it is shown, because getArguments() is
     * dereferenced without a null check. The positive button has a null listener;
     * DebugDialogShowListener receives the dialog, the field and this fragment when the dialog is
     * shown.
     */
    public static class UpdateVersionCodeDialogFragment extends CommonDialog.BaseDialogFragment<MiscInfoDebugActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            long freshInstallVersionCode = getArguments().getLong("version_code");
            MaterialEditText editText = new MaterialEditText(getActivity());
            editText.setMetTextColor(ResourceCompat.getColor(getActivity(), R.color.th_dialog_content_text));
            editText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);
            editText.setHint("Version Code");
            // Prefills the current value; a missing preference shows "0".
            editText.setText(String.valueOf(freshInstallVersionCode));
            editText.setFloatingLabelText(null);
            editText.setSingleLine(true);
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            Resources resources = getResources();
            // Applies the dialog content padding dimensions as left, top, right and bottom margins
            // around the field.
            layoutParams.setMargins(
                    resources.getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
                    resources.getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical),
                    resources.getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
                    resources.getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical));
            editText.setLayoutParams(layoutParams);
            // TYPE_CLASS_NUMBER without the signed or decimal flags allows digits only.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);

            CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
            builder.title = "Update Version Code";
            builder.customView = editText;
            builder.setPositiveButton(R.string.ok, null, true);
            AlertDialog dialog = builder.create();
            // The show listener must be set here, before the dialog is returned, because the show
            // event fires only after onCreateDialog.
            dialog.setOnShowListener(new DebugDialogShowListener(dialog, editText, this));
            return dialog;
        }
    }
}
