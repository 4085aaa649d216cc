package subscribers;

/** One subscriber class's entry in the app's EventBus index. */
public interface SubscriberInfoIndex extends org.greenrobot.eventbus.meta.SubscriberInfo {
}
