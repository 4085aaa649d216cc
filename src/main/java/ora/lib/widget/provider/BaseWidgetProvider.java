package ora.lib.widget.provider;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import org.greenrobot.eventbus.EventBus;

import app.util.LazyValue;
import app.widget.update.HandlerThreadSupplier;


import widgetevent.WidgetEvent;

/**
 * Base of the home screen widget providers. The battery providers queue their drawing on one shared
 * "AppWidgetThread" handler (which also refreshes the battery widgets every 5 s), and every
 * broadcast the provider gets is posted on the event bus as a WidgetEvent.
 */
public abstract class BaseWidgetProvider extends AppWidgetProvider {
    /** The shared widget thread's handler, started on first use. */
    public static final LazyValue<Handler> handlerValue = new LazyValue<>(new HandlerThreadSupplier());

    /** The same shared handler, as the providers read it. */
    public final LazyValue<Handler> handler = handlerValue;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast that names another provider is that provider's. Robolectric, the host here,
        // hands it to every receiver of its action, and a battery provider would draw its own
        // layout over the other provider's widget.
        if (intent != null && intent.getComponent() != null
                && !getClass().getName().equals(intent.getComponent().getClassName())) {
            return;
        }
        super.onReceive(context, intent);
        if (intent != null && intent.getAction() != null) {
            EventBus.getDefault().post(new WidgetEvent(intent.getAction()));
        }
    }
}
