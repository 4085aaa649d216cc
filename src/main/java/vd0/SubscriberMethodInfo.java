package vd0;

import org.greenrobot.eventbus.ThreadMode;

/** One handler method of a subscriber in the EventBus index: name, event type, thread, priority. */
public class SubscriberMethodInfo extends org.greenrobot.eventbus.meta.SubscriberMethodInfo {
    public SubscriberMethodInfo(String methodName, Class<?> eventType, ThreadMode threadMode, int priority) {
        super(methodName, eventType, threadMode, priority, false);
    }

    /** Delivered on the posting thread with priority 0. */
    public SubscriberMethodInfo(String methodName, Class<?> eventType) {
        super(methodName, eventType);
    }
}
