/*
 * Reduction step that groups usage events by the hour of day of their start time, 0 to 23 in the
 * default time zone. It appends each event to a per-hour list that is created on first use. The
 * map is changed in place and returned, and events from different days share a bucket.
 */
package app.recent.usage;

import app.recent.model.UsageEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.function.BiFunction;

public final class HourBucketAccumulator implements BiFunction {
    @Override
    public final Object apply(Object accumulated, Object element) {
        HashMap intObjectMap = (HashMap) accumulated;
        UsageEvent usageEvent = (UsageEvent) element;
        long startTime = usageEvent.startTime;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        List list = (List) intObjectMap.get(hour);
        if (list == null) {
            list = new ArrayList();
        }
        list.add(usageEvent);
        intObjectMap.put(hour, list);
        return intObjectMap;
    }
}
