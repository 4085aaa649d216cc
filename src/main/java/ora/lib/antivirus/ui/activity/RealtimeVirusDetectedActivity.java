/*
 * Shows a real-time scan alert for one detected app, built from a ScanResult passed in the
 * "realtime_scan_result" intent extra. showScanResult fills in the icon, names, detection label
 * and summary and wires the close, more, ignore-list and uninstall actions; it runs from onCreate
 * and again from onNewIntent, so a new detection replaces the one on screen. Opening and closing
 * both use a zero transition, so the screen appears and leaves without animation.
 */
package ora.lib.antivirus.ui.activity;

import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import app.ui.listeners.CloseOrPickFileClickListener;
import app.ui.listeners.PlayerControlClickListener;
import app.ui.listeners.ViewActionClickListener;

import app.bridge.MultiActionClickListener;

import app.core.ThLogger;

import mvp.AppView;

import ora.lib.common.avengine.model.ScanResult;
import ora.lib.common.ui.activity.AppBaseActivity;

import utils.PackageUtils;

import app.virusinfo.SummaryResolver;

public class RealtimeVirusDetectedActivity extends AppBaseActivity<AppView> {
    public static final ThLogger logger = new ThLogger("RealtimeVirusDetectedActivity");

    /**
     * Holds the detection currently displayed; each new intent overwrites it.
     */
    public ScanResult scanResult;
    public ImageView moreImageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realtime_scan_virus_detected);

        Intent intent = getIntent();
        showScanResult(intent);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showScanResult(intent);
    }

    public final void showScanResult(Intent intent) {
        // A missing intent or missing extra closes the screen instead of showing an empty alert.
        if (intent == null) {
            logger.debug("intent is null");
            finish();
            return;
        }

        scanResult = intent.getParcelableExtra("realtime_scan_result");
        if (scanResult == null) {
            logger.debug("scan result is null");
            finish();
            return;
        }

        moreImageView = findViewById(R.id.iv_more);

        ImageView closeImageView = findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_close);
        TextView stateTextView = findViewById(R.id.tv_state);
        ImageView iconImageView = findViewById(R.id.iv_icon);
        TextView appNameTextView = findViewById(antivirus.security.clean.master.battery.ora.R.id.tv_app_name);
        TextView scanSummaryTextView = findViewById(R.id.tv_scan_summary);
        Button uninstallButton = findViewById(R.id.btn_uninstall);
        TextView addToIgnoreListTextView = findViewById(R.id.tv_action);
        TextView packageNameTextView = findViewById(R.id.tv_package_name);

        closeImageView.setOnClickListener(new CloseOrPickFileClickListener(this, 0));
        moreImageView.setOnClickListener(new ViewActionClickListener(this, 0));

        String packageName = scanResult.packageName;
        PackageManager packageManager = getPackageManager();
        Drawable appIcon = null;
        // Lookup failures, such as a package that is no longer installed, are logged and leave the
        // icon null, which clears the image view.
        try {
            PackageItemInfo applicationInfo = packageManager.getPackageInfo(packageName, 0).applicationInfo;
            if (applicationInfo != null) {
                appIcon = applicationInfo.loadIcon(packageManager);
            }
        } catch (Exception e) {
            PackageUtils.logger.warn(null, e);
        }
        iconImageView.setImageDrawable(appIcon);

        String virusName = scanResult.virusName;
        // Falls back to a generic detected label when the result's virus name is null or empty.
        if (TextUtils.isEmpty(virusName)) {
            stateTextView.setText(R.string.text_virus_detected);
        } else {
            stateTextView.setText(virusName);
        }

        packageNameTextView.setText(scanResult.packageName);

        String appName = PackageUtils.getAppName(this, packageName);
        // Apps without a resolvable name show their package name instead.
        if (TextUtils.isEmpty(appName)) {
            appName = packageName;
        }
        appNameTextView.setText(appName);

        // A description resolved from the virus name takes priority; the result's own summary is
        // used only when that resolves to null or empty.
        String virusIntro = SummaryResolver.resolve(this, scanResult.virusName);
        if (TextUtils.isEmpty(virusIntro)) {
            virusIntro = scanResult.summary;
        }
        scanSummaryTextView.setText(virusIntro);

        addToIgnoreListTextView.setText(R.string.text_add_to_ignore_list);
        addToIgnoreListTextView.setOnClickListener(new PlayerControlClickListener(this, 0));

        uninstallButton.setText(R.string.uninstall);
        uninstallButton.setOnClickListener(new MultiActionClickListener(this, 2));
    }

    @Override
    public final void finish() {
        // The zero transition after finishing matches the one set at the start of onCreate.
        super.finish();
        overridePendingTransition(0, 0);
    }
}
