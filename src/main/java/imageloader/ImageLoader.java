package imageloader;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: the default EventBus, under the two accessor names that callers use.
 * Events are posted with post(event); subscribers register / unregister themselves.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
