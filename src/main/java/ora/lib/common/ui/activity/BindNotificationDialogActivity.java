/*
 * Hosts a dialog that cannot be cancelled and asks the user to grant notification access. The
 * grant button is wired to a DialogClickListener. When the fragment resumes with
 * waitingForPermission set, it checks access through ScreenLauncher, sends a
 * "grand_bind_notification" event with the outcome, and shows a toast. Success closes the page.
 * Any dismissal of the dialog also finishes the host activity, so closing the dialog ends the
 * page.
 */
package ora.lib.common.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.CommonDialogFragment;

import java.util.HashMap;

import app.browser.callback.DialogClickListener;
import app.lifecycle.Analytics;
import launcher.ScreenLauncher;

/**
 * 提示用户授予通知使用权的对话框 Activity
 */
public class BindNotificationDialogActivity extends DialogFragmentActivity<mvp.AppView> {

    /** 默认值 */
    public static final int DEFAULT_VALUE = 0;

    /**
     * 初始化显示对话框
     */
    @Override
    public final void initContent() {
        final BindNotificationDialogFragment fragmentInstance = new BindNotificationDialogFragment();
        // A non-cancelable dialog ignores back presses and outside touches, so only its buttons
        // can close it.
        fragmentInstance.setCancelable(false);
        fragmentInstance.showSafely(this, "BindNotificationDialogFragment");
    }

    /**
     * 设置对话框
     */
    public static class BindNotificationDialogFragment extends CommonDialogFragment.HostedDialogFragment<BindNotificationDialogActivity> {

        /**
         * This must be true when the fragment comes back from the grant screen. Otherwise onResume
         * skips the check entirely.
         */
        public boolean waitingForPermission = false;

        /**
         * 生成一个显示提供“绑定选项”的Dialog实例
         * @param savedInstanceState 如果Fragment是从之前保存的状态重新创建的，
         *                           那么此bundle中提供之前存储的信息，否则为null
         * @return 一个显示提供“绑定选项”的Dialog实例
         */
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // 新建一个对话框
            final CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder(getContext());
            // 设置title
            builder.setTitle(R.string.dialog_title_bind_notification);
            // 设置内容
            builder.setMessage(R.string.dialog_msg_bind_notification);
            // 如果点击了授权按钮
            builder.setPositiveButton(R.string.grant, new DialogClickListener(this, 1), false);
            builder.setNegativeButton(R.string.not_now, null);
            // 生成该Builder对应的Dialog实例
            return builder.create();
        }

        /**
         * 对话框消失时结束所在的 Activity
         *
         * @param dialog 消失的Dialog实例
         */
        @Override
        public final void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);
            // getActivity() is null once the fragment is detached; in that case the finish is
            // skipped.
            final BindNotificationDialogActivity activity = (BindNotificationDialogActivity) getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        /**
         * 从授权页面返回后检查授权结果
         */
        @Override
        public final void onResume() {
            super.onResume();
            final BindNotificationDialogActivity activity = (BindNotificationDialogActivity) getActivity();
            // 如果Activity为空  就结束
            if (activity == null) {
                // Without a host activity there is nothing to check against, so the dialog is
                // dismissed and the check is skipped.
                dismiss();
                return;
            }
            // 如果用户点击了授权按钮，检查授权结果并上报统计事件
            if (waitingForPermission) {
                // Cleared before checking, so a later resume without a new grant attempt neither
                // checks again nor sends another event.
                waitingForPermission = false;
                final boolean granted = ScreenLauncher.isNotificationBound(activity);
                final Analytics analytics = Analytics.getInstance();
                final HashMap<String, Object> eventAttributes = new HashMap<>();
                // The event carries one attribute, "result", whose value is "successful" or
                // "failed".
                eventAttributes.put("result", granted ? "successful" : "failed");
                analytics.sendEvent("grand_bind_notification", eventAttributes);
                if (granted) {
                    Toast.makeText(getContext(), R.string.toast_grant_permission_succeed, Toast.LENGTH_LONG).show();
                    activity.finish();
                } else {
                    // On failure the activity is not finished, so the dialog stays open for
                    // another attempt.
                    Toast.makeText(getContext(), R.string.toast_grant_permission_failed, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
