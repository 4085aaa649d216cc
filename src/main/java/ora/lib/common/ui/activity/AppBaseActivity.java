/*
 * Base activity with three helpers: a finish that skips subclass overrides, an ad type that
 * defaults to 0, and the page's content root view.
 */
package ora.lib.common.ui.activity;

import android.view.View;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

/**
 * 应用内 Activity 的基类
 */
public abstract class AppBaseActivity<P> extends ThemedBaseActivity<P> {

    /**
     * 直接调用父类的 finish()，不经过子类对 finish() 的重写
     */
    public final void finishActivity() {
        // Calling super here skips any subclass override of finish(), such as ones that send
        // analytics or launch another page.
        super.finish();
    }

    /**
     * 全屏广告页面所展示的广告类型；普通页面为 0
     */
    public int getAdType() {
        return 0;
    }

    /**
     * 页面内容的根视图
     */
    public View getRootView() {
        // android.R.id.content is the framework frame that holds the layout passed to
        // setContentView.
        return findViewById(android.R.id.content);
    }
}
