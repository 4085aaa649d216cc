/*
 * Holds a ready-made EventBus subscriber index. A static map, built once when the class loads,
 * ties HomePresenter to its two main-thread handlers for battery-level and charging-state events.
 * getSubscriberInfo looks classes up in that map.
 */
package app.eventbus2;

import e40.BatteryLevelEvent;
import e40.ChargingStateEvent;

import java.util.HashMap;

import ora.security.ui.presenter.HomePresenter;

import org.greenrobot.eventbus.ThreadMode;

import subscribers.EventBusIndexable;
import subscribers.SubscriberInfo;
import subscribers.SubscriberInfoIndex;
import subscribers.SubscriberMethodSpec;

public final class SubscriberIndex implements EventBusIndexable {

    /**
     * Keyed by subscriber class. Because the map is a raw HashMap, lookups must cast the value
     * they get back.
     */
    public static final HashMap SUBSCRIBER_INDEX;

    static {
        HashMap subscriberIndex = new HashMap();

        // Each spec gives a handler method name, its event class and ThreadMode.MAIN, so both
        // handlers are delivered on the main thread.
        SubscriberMethodSpec[] methods = {
                new SubscriberMethodSpec(
                        "onBatteryPercentUpdate", BatteryLevelEvent.class, ThreadMode.MAIN, 0
                ),
                new SubscriberMethodSpec(
                        "onBatteryChargingChangedEvent", ChargingStateEvent.class, ThreadMode.MAIN, 0
                )
        };

        SubscriberInfo subscriberInfo = new SubscriberInfo(HomePresenter.class, methods);
        subscriberIndex.put(HomePresenter.class, subscriberInfo);

        SUBSCRIBER_INDEX = subscriberIndex;
    }

    @Override
    public SubscriberInfoIndex getSubscriberInfo(Class<?> clazz) {
        // The lookup matches exact Class keys, so any other class, including a subclass of
        // HomePresenter, gets null.
        Object subscriberInfo = SUBSCRIBER_INDEX.get(clazz);
        if (subscriberInfo != null) {
            return (SubscriberInfoIndex) subscriberInfo;
        }
        return null;
    }

}
