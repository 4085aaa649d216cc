package subscribers;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** A subscriber class and its handler methods, for the EventBus index; superclasses are checked too. */
public class SubscriberInfo extends SimpleSubscriberInfo implements SubscriberInfoIndex {
    public SubscriberInfo(Class subscriberClass, SubscriberMethodInfo[] methods) {
        super(subscriberClass, true, methods);
    }
}
