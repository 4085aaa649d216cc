/*
 * Shared flow for pages that end in a TaskResultFragment. performCleanTask adds the result
 * fragment to a container, either now or through a DelayedResultTask posted to the main-thread
 * handler. showInterstitialThen may show a result interstitial first. If the ad shows, it sets
 * pendingResult so that onPostResume calls showTaskResult when the page is back. If the ad fails
 * or remote config turns it off, the callback runs at once. Back presses are ignored while the
 * result fragment animates. Otherwise they close the page, after a back interstitial unless
 * taskFinished is set.
 */
package ora.lib.common.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import action.DelayedResultTask;
import cleanresult.CleanCallback;
import cleanresult.CleanItemInfo;
import app.remoteconfig2.RemoteConfigController;
import app.core.CrashReporter;
import app.core.ThLogger;
import app.util.InterstitialUtils;
import home.TaskResultFragment;

/**
 * 执行清理工作的Activity
 */
public abstract class PerformCleanActivity<P extends mvp.AppView> extends AppBaseActivity<P>
        implements TaskResultFragment.ResultCallback {

    /** 日志输出类 */
    public static final ThLogger LOG = ThLogger.forClass(PerformCleanActivity.class);

    /** 清理内容结果页面 */
    public TaskResultFragment fragment;
    /** 标记恢复页面时是否需要显示任务结果 */
    public boolean pendingResult = false;
    /** 标记结果页前的插屏广告是否已展示 */
    public boolean taskFinished = false;
    /** 与主线程绑定的handler */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 返回按钮被点击时的处理方法
     */
    @Override
    public final void onBackClicked() {
        // showInterstitialThen sets taskFinished when the result interstitial is shown. After
        // that, back closes the page without a second ad.
        if (taskFinished) {
            finish();
        } else {
            // Either ad callback finishes the page, so back ends it whether or not the ad appears.
            // The placement comes from the subclass.
            InterstitialUtils.showInterstitialWithLoading(this, getFirstAdPlacement(),
                    new InterstitialUtils.InterstitialCallback() {

                @Override
                public final void onAdShown() {
                    PerformCleanActivity.this.finish();
                }

                @Override
                public final void onAdFailed(Activity activity) {
                    PerformCleanActivity.this.finish();
                }
            });
        }
    }

    /**
     * 点击返回按键时的处理方法
     */
    @Override
    public void onBackPressed() {
        // 首先假如清理的内容结果页面实例变量为空, 那么按下返回键时将会执行父类的返回按钮功能
        if (fragment == null) {
            // While no result fragment exists, back keeps the default behaviour.
            super.onBackPressed();
        }
        // 反之, 结果页面动画进行中时忽略返回键, 否则按返回按钮处理
        else {
            // Back presses during the result fragment's animation are swallowed.
            if (fragment.animating) {
                return;
            }
            // 调用返回键时触发的方法
            onBackClicked();
        }
    }

    /**
     * 对象销毁时的处理方法
     */
    @Override
    public void onDestroy() {
        // commitAllowingStateLoss is used because onDestroy can run after state was saved, when a
        // plain commit would throw IllegalStateException.
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
            fragment = null;
        }
        // 将handler关联的线程和回调都清除
        handler.removeCallbacksAndMessages(null);
        // The null token on the line above removes every queued runnable. A DelayedResultTask
        // still waiting from performCleanTask therefore never runs after destruction.
        super.onDestroy();
    }

    /**
     * 对象在复原时的处理方法
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();
        // 如果之前标记了需要显示任务结果, 则重置标记并执行showTaskResult()方法
        final boolean newValue = pendingResult;
        pendingResult = false;
        if (newValue) {
            showTaskResult();
        }
    }

    /**
     * 初始化显示任务执行结果及相关操作的页面
     * @param taskResultId      任务结果ID
     * @param viewId            放置结果页面的容器ID
     * @param extraData         任务结果额外附加参数
     * @param cleanCallback     任务回调
     * @param taskIcon          图标
     * @param delayTime         显示延迟时间
     */
    public final void performCleanTask(int taskResultId, @IdRes int viewId, @Nullable CleanItemInfo extraData,
                                       @NonNull CleanCallback cleanCallback, @NonNull ImageView taskIcon,
                                       int delayTime) {
        // 延迟时间小于等于0, 将不会延迟执行
        if (delayTime <= 0) {
            // 1. 实例化操作完成后新页面
            fragment = TaskResultFragment.newInstance(taskResultId, extraData, cleanCallback, taskIcon);
            // 2. 显示新页面
            final FragmentManager manager = getSupportFragmentManager();
            final FragmentTransaction transaction = manager.beginTransaction();
            // fragment is already assigned at this point. Even if the add throws and is only
            // reported, back handling now goes through onBackClicked.
            try {
                transaction.add(viewId, fragment);
                // commitAllowingStateLoss allows the add after onSaveInstanceState. Any exception
                // from add or commit is logged and sent to CrashReporter instead of crashing.
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                LOG.error(null, e);
                CrashReporter.getInstance().report(e);
            }
        }
        // 延迟处理将开始, 开启通过handler
        else {
            // For example, a delayTime of 500 runs the task on the main thread about 500 ms later.
            // Until then fragment is unchanged, and onDestroy drops the task if the page closes
            // first.
            final DelayedResultTask task = new DelayedResultTask(this, taskResultId, extraData,
                    cleanCallback, taskIcon, viewId);
            handler.postDelayed(task, delayTime);
        }
    }

    /**
     * 返回按返回键时展示插屏广告所用的广告位
     * @return 广告位ID
     */
    @NonNull
    public abstract String getFirstAdPlacement();

    /**
     * 返回显示任务结果前展示插屏广告所用的广告位
     * @return 结果页面广告位ID
     */
    @NonNull
    public abstract String getResultAdPlacement();

    /**
     * 显示任务执行结果
     */
    public abstract void showTaskResult();

    /**
     * 按远程配置在显示任务执行结果之前展示插屏广告，未展示时执行回调
     * @param callback 继续显示任务结果的回调
     */
    public final void showInterstitialThen(final FinishCallback callback) {
        final RemoteConfigController controller = RemoteConfigController.getInstance();
        // 判断是否支持显示广告
        if (controller.getBoolean("app", "ShowInterstitialAdBeforeTaskResult", true)) {
            InterstitialUtils.showInterstitialWithLoading(this, getResultAdPlacement(),
                    new InterstitialUtils.InterstitialCallback() {

                @Override
                public final void onAdShown() {
                    // The callback is not called here. The result is deferred to onPostResume
                    // through pendingResult, and taskFinished lets a later back press skip its own
                    // ad.
                    pendingResult = true;
                    taskFinished = true;
                }

                @Override
                public final void onAdFailed(Activity activity) {
                    // When the ad fails, the flow continues straight to the result.
                    callback.onFinished();
                }
            });
        } else {
            LOG.debug("Should not show interstitial ad before task result page");
            callback.onFinished();
        }
    }

    /**
     * 完成回调接口
     */
    public interface FinishCallback {
        /**
         * Called when showInterstitialThen goes on without an ad. It is not called when the ad is
         * shown.
         */
        void onFinished();
    }
}
