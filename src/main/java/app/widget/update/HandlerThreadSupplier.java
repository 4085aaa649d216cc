/*
 * Each call to get starts a new HandlerThread named "AppWidgetThread", creates a Handler on its
 * looper driven by WidgetUpdateCallback, and queues message 273 for five seconds later. It then
 * returns that handler. Each call adds another thread and another pending message.
 */
package app.widget.update;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.function.Supplier;

import ora.lib.widget.provider.BaseWidgetProvider;

import app.util.LazyValue;

public final class HandlerThreadSupplier implements Supplier {
    @Override
    public final Object get() {
        LazyValue<Handler> handlerValue = BaseWidgetProvider.handlerValue;
        HandlerThread thread = new HandlerThread("AppWidgetThread");
        thread.start();
        WidgetUpdateCallback callback = new WidgetUpdateCallback();
        Handler handler = new Handler(thread.getLooper(), callback);
        handler.sendEmptyMessageDelayed(273, 5000L);
        return handler;
    }
}
