/*
 * Asks the user, in a dialog that cannot be cancelled, to exempt the app from battery
 * optimization. The enable and close buttons get listeners built on the fragment. A result with
 * request code 257 is handled in the activity: it reads whether the app is now exempt, sends a
 * "PER_IgnoreBattery" event with "from" set to "TaskResult", and finishes. onStart makes the
 * dialog as wide as the screen minus a margin on each side.
 */
package ora.lib.common.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.activity.DialogFragmentActivity;

import java.util.HashMap;

import ui.listener.BatteryMainClickListener;
import ui.listener.IgnoreBatteryCancelClickListener;
import app.lifecycle.Analytics;
import permissioncore.AdRegistry;
import utils.DensityUtils;
import utils.PackageUtils;

/**
 * 提示用户将应用加入电池优化白名单的弹窗界面
 */
public class SuggestIgnoreBatteryActivity extends DialogFragmentActivity {

    /**
     * 处理忽略电池优化申请的结果并上报
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 257 is handled. The result code is ignored and the exemption is read directly,
        // so the event reflects the real state whatever the screen returned.
        if (requestCode == 257) {
            final boolean enableBatteryOp = AdRegistry.isIgnoringBatteryOptimizations(this);
            final Analytics analytics = Analytics.getInstance();
            final HashMap<String, Object> eventAttributes = new HashMap<>();
            // The "result" attribute is "success" or "failed".
            eventAttributes.put("result", enableBatteryOp ? "success" : "failed");
            eventAttributes.put("from", "TaskResult");
            analytics.sendEvent("PER_IgnoreBattery", eventAttributes);
            // Each 257 result ends the page, whatever the outcome.
            finish();
        }
    }

    /**
     * 初始化内容
     */
    @Override
    public final void initContent() {
        try {
            IgnoreBatteryDialogFragment fragment = new IgnoreBatteryDialogFragment();
            fragment.setCancelable(false);
            // An IllegalStateException from show() after state saving is swallowed, and no dialog
            // appears.
            fragment.show(getSupportFragmentManager(), "SuggestIgnoreBatteryOptimizationDialogFragment");
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * 提示忽略电池优化的对话框
     */
    public static class IgnoreBatteryDialogFragment extends com.welvelix.common.ui.dialog.CommonDialogFragment.HostedDialogFragment<SuggestIgnoreBatteryActivity> {

        /**
         * 创建提示忽略电池优化的Dialog对象
         * @param savedInstanceState 如果Fragment从之前保存的状态重新创建的，则该bundle不为空，否则为空
         * @return 提示忽略电池优化的Dialog对象
         */
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // Inflated with no parent because the dialog will own the view.
            final View view = View.inflate(getContext(), R.layout.dialog_suggest_ignore_battery_optimization, null);
            view.findViewById(R.id.btn_enable).setOnClickListener(new BatteryMainClickListener(this, 0));
            view.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_close).setOnClickListener(new IgnoreBatteryCancelClickListener(this));
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogNoTitleTranslucent).setView(view);
            return builder.create();
        }

        /**
         * 设置提示框窗口的大小
         */
        @Override
        public final void onStart() {
            super.onStart();
            // getContext() is null when the fragment is detached, and getDialog() is null when no
            // dialog exists. Sizing is skipped in both cases.
            if (getContext() == null || getDialog() == null) {
                return;
            }
            final Window dialogWindow = getDialog().getWindow();
            // For example, if dpToPx gives a 90 px margin on a 1080 px wide screen, the width is
            // 1080 − 180 = 900 px.
            int margin = DensityUtils.dpToPx(getContext(), 30.0F);
            // A transparent window background shows only the layout's own background around the
            // content.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            Point sizePoint = PackageUtils.getScreenSize(getContext());
            int width = sizePoint.x - margin * 2;
            // The height wraps the content; only the width is fixed.
            dialogWindow.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
