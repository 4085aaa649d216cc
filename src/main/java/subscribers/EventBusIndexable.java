package subscribers;

/** An EventBus subscriber index: the handler methods of each indexed subscriber class. */
public interface EventBusIndexable extends org.greenrobot.eventbus.meta.SubscriberInfoIndex {
    @Override
    SubscriberInfoIndex getSubscriberInfo(Class<?> subscriberClass);
}
