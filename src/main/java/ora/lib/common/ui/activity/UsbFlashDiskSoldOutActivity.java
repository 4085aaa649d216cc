/*
 * Shows a sold-out page with close and confirm buttons. It sends a page-view event on the first
 * creation and a close event on every finish() call.
 */
package ora.lib.common.ui.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import ui.listener.NotificationAccessClickListener;
import app.lifecycle.Analytics;
import usb.SoldOutCloseClickListener;

/**
 * 展示“售罄”画面类
 */
public class UsbFlashDiskSoldOutActivity extends AppBaseActivity<mvp.AppView> {

    /** 默认值 */
    public static final int DEFAULT_VALUE = 0;

    /**
     * API 25 及以下不应用覆盖配置
     */
    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // On API 25 (N_MR1) and below the override configuration is dropped entirely; API 26 and
        // later pass it to super.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            return;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * 关闭当前界面
     */
    @Override
    public final void finish() {
        // Sent before super.finish() on every finish() call, including the one made by a default
        // back press.
        Analytics.getInstance().sendEvent("OTH_USB_CloseFlashDiskSoldOutPage", null);
        super.finish();
    }

    /**
     * 创建界面
     * @param savedInstanceState 如果不是第一次创建，那么该参数不为空
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usb_flash_disk_sold_out);
        // The close and confirm listeners are built on this activity.
        findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_close).setOnClickListener(new SoldOutCloseClickListener(this, 1));
        findViewById(R.id.tv_confirm).setOnClickListener(new NotificationAccessClickListener(this, DEFAULT_VALUE));

        // 首次创建时上报页面浏览事件
        if (savedInstanceState == null) {
            // The bundle is null only on a fresh creation, so recreation after a configuration
            // change does not send the event again.
            Analytics.getInstance().sendEvent("PGV_USB_FlashDiskSoldOutPage", null);
        }
    }
}
