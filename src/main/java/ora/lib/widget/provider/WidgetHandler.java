package ora.lib.widget.provider;

import android.os.Handler;
import android.os.HandlerThread;

/** The handler, on its own thread, that widget updates run on; made at first use. */
public final class WidgetHandler {
    public static final Holder handler = new Holder();

    public static final class Holder {
        private volatile Handler value;

        public Handler get() {
            if (value == null) {
                synchronized (this) {
                    if (value == null) {
                        HandlerThread thread = new HandlerThread("widget-update");
                        thread.start();
                        value = new Handler(thread.getLooper());
                    }
                }
            }
            return value;
        }
    }
}
