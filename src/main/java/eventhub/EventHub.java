package eventhub;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * The app's default event bus. Building it installs a greenrobot EventBus, with the builder's
 * subscriber indexes, as EventBus's default instance, which the app posts to and registers on.
 */
public class EventHub {
    public static volatile EventHub defaultInstance;

    public final EventBus bus;

    public EventHub(EventHubBuilder builder) {
        EventBusBuilder busBuilder = EventBus.builder()
                .logNoSubscriberMessages(builder.logEnabled)
                .sendNoSubscriberEvent(builder.logEnabled);
        if (builder.indexes != null) {
            for (SubscriberInfoIndex index : builder.indexes) {
                busBuilder.addIndex(index);
            }
        }
        try {
            this.bus = busBuilder.installDefaultEventBus();
        } catch (EventBusException e) {
            throw new EventHubException("Default instance already exists.", e);
        }
    }
}
