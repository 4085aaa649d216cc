/*
 * Runs a rating dialog inside an otherwise empty activity. initContent shows a
 * RateStarsDialogFragment that cannot be cancelled. Ratings are passed to the parent dialog on the
 * main thread, and dismissing the dialog finishes the activity.
 */
package ora.lib.common.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.welvelix.common.ui.activity.DialogFragmentActivity;

import app.rate.dialog.RateStarsDialog;

/**
 * 评分页面代码
 */
public class RateStartsActivity extends DialogFragmentActivity {

    /**
     * 初始化activity内容
     */
    @Override
    public final void initContent() {
        // show() throws IllegalStateException once the fragment manager has saved state. The
        // exception is swallowed, so no dialog appears in that case.
        try {
            final RateStarsDialogFragment fragment = new RateStarsDialogFragment();
            // 不能被外部取消
            fragment.setCancelable(false);
            fragment.show(getSupportFragmentManager(), "ActivityRateStarsDialogFragment");
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * 评分的对话框类
     */
    public static class RateStarsDialogFragment extends RateStarsDialog {

        /**
         * 在主线程中处理评分，Activity 已不存在时跳过
         *
         * @param rating 星数
         */
        @Override
        public final void submitRating(int rating) {
            // 在主线程中提交评分数据
            final Handler handler = new Handler(Looper.getMainLooper());
            // Posting delays the parent's submitRating to a later main-loop turn. By then the
            // fragment may be detached, and the null check skips it.
            handler.post(() -> {
                if (getActivity() == null) {
                    return;
                }
                super.submitRating(rating);
            });
        }

        /**
         * 销毁对话框
         *
         * @param dialog 消失的Dialog实例
         */
        @Override
        public final void onDismiss(@NonNull DialogInterface dialog) {
            // 获取当前Fragment绑定的Activity
            final Activity activity = getActivity();
            if (activity != null) {
                // 对话框消失时结束所在的Activity
                activity.finish();
            }
            // The activity's finish is requested before the parent's onDismiss runs.
            super.onDismiss(dialog);
        }
    }
}
