/*
 * Hosts a dialog that cannot be cancelled and promotes a USB flash disk. onCreateDialog inflates a
 * custom layout whose enable and close buttons get listeners built on the fragment, and onStart
 * sends a page-view event. resultLauncher is registered in a field initializer, before the
 * activity starts, so results of activities it launches go to a handler object built on this
 * activity with the argument 3.
 */
package ora.lib.common.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.CommonDialogFragment;

import app.lifecycle.Analytics;
import app.ui.click.ActionClickListener;
import usb.UsbEnableClickListener;

/**
 * 提示U盘广告的对话框 Activity
 */
public class UsbFlashDiskDialogActivity extends DialogFragmentActivity<mvp.AppView> {

    /** 默认值 */
    public static final int DEFAULT_VALUE = 0;

    /** 启动其他页面并接收结果 */
    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.a_2(this, 3));

    /**
     * 初始化显示的内容
     */
    @Override
    public final void initContent() {
        try {
            UsbFlashDiskDialogFragment fragment = new UsbFlashDiskDialogFragment();
            // A non-cancelable dialog ignores back presses and outside touches; only its buttons
            // close it.
            fragment.setCancelable(false);
            // An IllegalStateException from show() after state saving is swallowed, and no dialog
            // appears.
            fragment.show(getSupportFragmentManager(), "UsbFlashDiskDialogActivity");
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * U盘广告提示对话框
     */
    public static class UsbFlashDiskDialogFragment extends CommonDialogFragment.HostedDialogFragment<UsbFlashDiskDialogActivity> {

        /**
         * 创建对应Dialog对象的实例
         * @param savedInstanceState 如果Fragment是从之前保存的状态重新创建的，那么此bundle肯定不为空
         * @return 对应Dialog对象
         */
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // Inflated with no parent because the dialog will own the view.
            final View view = View.inflate(getContext(), R.layout.dialog_suggest_usb_flash_disk_ad, null);
            view.findViewById(R.id.btn_enable).setOnClickListener(new UsbEnableClickListener(this, 1));
            view.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_close).setOnClickListener(new ActionClickListener(this, 2));
            CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder(getContext());
            // The inflated view is given to the builder as its custom view; no title or message is
            // set.
            builder.customView = view;
            return builder.create();
        }

        /**
         * 对话框显示时上报页面浏览事件
         */
        @Override
        public final void onStart() {
            super.onStart();
            // onStart runs each time the fragment starts, for example after returning from another
            // app, so this event can be sent more than once per dialog.
            Analytics.getInstance().sendEvent("PGV_USB_FlashDiskDialog", null);
        }
    }
}
