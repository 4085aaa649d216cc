/*
 * Shows that the antivirus engine is ready, with a pattern version label, a confirm button and an
 * optional banner ad. The version is built from the current date and stored in the "virus_scan"
 * preferences only when it is larger than the saved one, so the label never moves backwards. A
 * dialog fragment offers a deep or a normal scan. startScan opens the main antivirus screen in the
 * chosen mode and closes this one. The banner presenter, when one was created, follows the
 * activity's pause, resume and destroy.
 */
package ora.lib.antivirus.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import ad.appopen.AdManager;

import adtype.AdType;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import app.videocompress.ui.ItemOrFinishClickListener;

import mvp.AppView;

import app.ui.listeners.AppBaseClickListener;
import app.ui.listeners.DeepScanDialogListener;
import app.ui.listeners.EngineReadyDialogListener;
import app.ui.listeners.ExactAlarmDialogListener;
import app.ui.listeners.FenbeVexDialogListener;

import ora.lib.common.ui.activity.AppBaseActivity;

import utils.LocaleUtils;

import app.lifecycle.Analytics;

import x40.AdFreeChecker;

import y40.AppContextProvider;

public class AntivirusEngineReadyActivity extends AppBaseActivity<AppView> {

    public static final int INITIAL_STATE = 0;

    public RelativeLayout bannerContainer;
    public RelativeLayout bannerPlaceholder;
    /**
     * Stays null when canShowAd refuses the banner, which is why each lifecycle method checks it.
     */
    public AdManager.AdPresenter bannerAd;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_antivirus_engine_ready);

        // The scene is entered before canShowAd is asked about the same placement later in
        // onCreate.
        AdManager.getInstance().onSceneEntered(AdType.Banner, "B_AntivirusReady");

        TitleBar titleBarFindViewById = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure titleBarConfigureConfigure = titleBarFindViewById.getConfigure();
        titleBarConfigureConfigure.setTitle(R.string.title_antivirus);
        titleBarConfigureConfigure.setBackButtonListener(new ItemOrFinishClickListener(this, 1));
        titleBarConfigureConfigure.apply();

        findViewById(R.id.btn_confirm).setOnClickListener(new AppBaseClickListener(this, 0));
        TextView subscriptionTextView = (TextView) findViewById(R.id.tv_subscription);

        // 版本号由 "13" + 两位年份 + 月份*2 + 日期*2 组成
        Context appContext = AppContextProvider.getInstance(this).context;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        Locale locale = LocaleUtils.getLocale();
        // Every number is zero-padded to two digits: "13", the year's last two digits, the month
        // number times 2 (2 to 24) and the day times 2 (2 to 62). With a four-digit year the
        // result is always 8 digits. A month of 7 and a day of 15 give 14 and 30, so the string
        // ends in 1430. Doubling keeps the order, so a later day in the same century yields a
        // larger number.
        String str = String.format(locale, "%s%s%02d%02d", "13",
                String.valueOf(calendar.get(Calendar.YEAR)).substring(2),
                (calendar.get(Calendar.MONTH) + 1) * 2,
                calendar.get(Calendar.DATE) * 2);

        try {
            long currentVersion = Long.parseLong(str);

            // 获取旧版本号
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
            // A missing preferences file or key reads as 0, so the first run always stores and
            // shows the fresh value.
            long oldVersion = sharedPreferences != null ? sharedPreferences.getLong("pattern_display_version", 0L) : 0L;

            // 如果当前版本号大于旧版本号，则更新 SharedPreferences
            if (currentVersion > oldVersion) {
                SharedPreferences sharedPreferences1 = appContext.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences1 != null ? sharedPreferences1.edit() : null;
                if (editor != null) {
                    editor.putLong("pattern_display_version", currentVersion);
                    editor.apply();
                }
            } else {
                // 否则使用旧版本号
                str = String.valueOf(oldVersion);
            }
        } catch (NumberFormatException e) {
            // 解析失败时直接使用当前字符串
        }
        // str now holds either the fresh value or the stored one, whichever is larger.
        subscriptionTextView.setText(getString(R.string.text_antivirus_engine_pattern_version, str));

        this.bannerContainer = findViewById(R.id.v_banner_ad_container);
        this.bannerPlaceholder = findViewById(R.id.v_banner_ad_placeholder);

        // Ad-free users hide the banner views. Otherwise the is_ads_disabled flag in "ad_config",
        // defaulting to false, decides.
        boolean isDisabled = true;
        if (AdFreeChecker.isAdFree()) {
            // The container goes INVISIBLE and keeps its space, while the placeholder goes GONE
            // and takes none.
            this.bannerContainer.setVisibility(View.INVISIBLE);
            this.bannerPlaceholder.setVisibility(View.GONE);
        } else {
            SharedPreferences p = getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            if (p != null) {
                isDisabled = p.getBoolean("is_ads_disabled", false);
            } else {
                isDisabled = false;
            }

            if (isDisabled) {
                this.bannerContainer.setVisibility(View.INVISIBLE);
                this.bannerPlaceholder.setVisibility(View.GONE);
            }
        }
        // The banner is requested only when canShowAd allows this placement. Once it shows, the
        // callback removes the placeholder and paints the container's background.
        if (AdManager.getInstance().canShowAd(AdType.Banner, "B_AntivirusReady")) {
            this.bannerAd = AdManager.getInstance().showBannerAd(this, this.bannerContainer, "B_AntivirusReady",
                    new AdManager.BannerCallback() {
                        @Override
                        public final void onAdShowed() {
                            bannerPlaceholder.setVisibility(View.GONE);
                            bannerContainer.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.banner_ad_placeholder_bg));
                        }
                    }
            );
        }
    }

    /**
     * Offers a deep or a normal scan. Which one is the positive button depends on the ad check and
     * on has_deep_scan, read from the separate "antivirus" preferences with false as the default.
     */
    public static class DeepScanDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AntivirusEngineReadyActivity> {

        // 深度扫描对话框片段的创建对话框方法
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // Enters the scanning banner scene before asking canShowAd, in the same order as
            // onCreate uses.
            AdManager.getInstance().onSceneEntered(AdType.Banner, "B_AntivirusScanning");
            // 如果不能展示广告且已做过深度扫描，则默认按钮为常规扫描
            if (!AdManager.getInstance().canShowAd(AdType.Banner, "B_AntivirusScanning")) {
                SharedPreferences sharedPreferences = getContext().getSharedPreferences("antivirus", Context.MODE_PRIVATE);
                if (sharedPreferences != null && sharedPreferences.getBoolean("has_deep_scan", false)) {
                    ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
                    builder.setTitle(R.string.dialog_title_choose_deep_scan);
                    builder.setMessage(R.string.dialog_msg_choose_deep_scan);
                    builder.setNegativeButton(R.string.deep_scan, new ExactAlarmDialogListener(this, 0));
                    builder.setPositiveButton(R.string.normal_scan, new FenbeVexDialogListener(this, 0), true);
                    return builder.create();
                }
            }
            // 否则，默认按钮为深度扫描
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.dialog_title_choose_deep_scan);
            builder.setMessage(R.string.dialog_msg_choose_deep_scan);
            builder.setPositiveButton(R.string.deep_scan, new DeepScanDialogListener(this), true);
            builder.setNegativeButton(R.string.normal_scan, new EngineReadyDialogListener(this, 0));
            return builder.create();
        }
    }

    @Override
    public final void onDestroy() {
        AdManager.AdPresenter bannerAdPresenter = this.bannerAd;
        if (bannerAdPresenter != null) {
            // Releases the banner before the activity itself is torn down.
            bannerAdPresenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        AdManager.AdPresenter bannerAdPresenter = this.bannerAd;
        if (bannerAdPresenter != null) {
            // The banner pauses before super.onPause, while onResume shows it only after
            // super.onResume, mirroring the order.
            bannerAdPresenter.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdManager.AdPresenter bannerAdPresenter = this.bannerAd;
        if (bannerAdPresenter != null) {
            bannerAdPresenter.show();
        }
    }

    /**
     * Sends the mode both as the deep_scan extra and in the scan_virus analytics event, then
     * finishes, so going back from the scan does not return here.
     */
    public final void startScan(boolean deepScan) {
        Intent intent = new Intent(this, AntivirusMainActivity.class);
        intent.putExtra("deep_scan", deepScan);
        startActivity(intent);
        HashMap<String, Object> map = new HashMap<>();
        map.put("deep_scan", deepScan);
        Analytics.getInstance().sendEvent("scan_virus", map);
        finish();
    }
}
