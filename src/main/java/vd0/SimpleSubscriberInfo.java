package vd0;

/** A subscriber class and its handler methods, for the EventBus index; superclasses are checked too. */
public class SimpleSubscriberInfo extends org.greenrobot.eventbus.meta.SimpleSubscriberInfo {
    public SimpleSubscriberInfo(Class<?> subscriberClass, org.greenrobot.eventbus.meta.SubscriberMethodInfo[] methods) {
        super(subscriberClass, true, methods);
    }
}
