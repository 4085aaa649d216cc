/*
 * Reduction step that adds each usage event's time to a map keyed by minutes since the epoch. It
 * walks minute by minute from the start until the duration is used up. The map is changed in place
 * and returned, and an event with zero or negative duration adds nothing.
 */
package app.recent.usage;

import app.recent.model.UsageEvent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.function.BiFunction;

public final class MinuteBucketAccumulator implements BiFunction {
    // Spreads the event's duration over the minutes it covers, in milliseconds per minute, capped at one minute
    @Override
    public final Object apply(Object accumulated, Object element) {
        HashMap longIntMap = (HashMap) accumulated;
        UsageEvent usageEvent = (UsageEvent) element;
        long durationMillis = usageEvent.duration;
        long startTime = usageEvent.startTime;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        int startSecond = calendar.get(Calendar.SECOND);
        long startMinute = startTime / 1000 / 60;
        int startSecondUsageReverse = startSecond;
        while (durationMillis > 0) {
            Integer usageLong = (Integer) longIntMap.get(startMinute);
            if (usageLong == null) {
                usageLong = 0;
            }
            int remainSecond = 60 - startSecondUsageReverse;
            // Example: a start at second 50 with 25000 ms leaves 10 s in this minute, which is
            // less than 25 s, so this minute gets 10000 ms; the next minute has 60 s free and
            // takes the remaining 15000 ms.
            if (remainSecond > durationMillis / 1000.0) {
                longIntMap.put(startMinute, Math.min(60000, (int) (usageLong + durationMillis)));
                durationMillis = 0;
            } else {
                int remainSecondUsageReverse = remainSecond * 1000;
                longIntMap.put(startMinute, Math.min(60000, usageLong + remainSecondUsageReverse));
                durationMillis -= remainSecondUsageReverse;
                // Every minute after the first starts at second 0.
                startSecondUsageReverse = 0;
            }
            startMinute += 1;
        }
        return longIntMap;
    }
}
