package ora.lib.common.ui.activity;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

/**
 * 应用内 Activity 的基类
 */
public abstract class AppBaseActivity<P> extends ThemedBaseActivity<P> {

    /**
     * 直接调用父类的 finish()，不经过子类对 finish() 的重写
     */
    public final void finishActivity() {
        // Bypasses subclass finish() overrides, such as the close event sent by
        // UsbFlashDiskSoldOutActivity.
        super.finish();
    }
}
