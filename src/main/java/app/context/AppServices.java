/*
 * Holds one process-wide AppServices created lazily from the application, carrying the app
 * context, the AppUsageTracker and a services.AppServicesImpl registry.
 */
package app.context;

import android.annotation.SuppressLint;
import android.content.Context;

import ora.security.MainApplication;

import clipboard.controller.AppUsageTracker;

public final class AppServices {
    @SuppressLint("StaticFieldLeak")
    public static AppServices instance;
    public Context context;
    public AppUsageTracker store;
    /** The service registry (services.AppServicesImpl). */
    public Object impl = new services.AppServicesImpl();

    // 初始化 AppServices 单例，并设置其 Context 和 AppUsageTracker。采用双重检查锁定确保线程安全
    public static AppServices getInstance(MainApplication mainApplication) {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from each building an instance.
        if (instance == null) {
            synchronized (AppServices.class) {
                if (instance == null) {
                    AppServices appServices = new AppServices();
                    // 从自定义 Application 实例中获取应用级上下文并赋值给 AppServices
                    appServices.context = mainApplication.getApplicationContext();
                    // 获取 AppUsageTracker 实例
                    appServices.store = AppUsageTracker.getInstance(mainApplication);
                    // 将创建好的实例赋值给静态的 instance 字段
                    instance = appServices;
                }
            }
        }
        // After the first call the argument is ignored and the existing instance is returned.
        return instance;
    }
}
