package subscribers;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** One handler method of a subscriber in the EventBus index: name, event type, thread, priority. */
public class SubscriberMethodSpec extends SubscriberMethodInfo {
    public SubscriberMethodSpec(String methodName, Class<?> eventType, ThreadMode threadMode, int priority) {
        super(methodName, eventType, threadMode, priority, false);
    }
}
