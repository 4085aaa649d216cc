package app.process.task;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * کارخانهٔ رشته که رشته‌ها را با نام ALOG_SA_ و یک شمارهٔ افزایشی می‌سازد.
 */
public final class SaThreadFactory implements ThreadFactory {
    /**
     * Starts at 0, giving ALOG_SA_0, ALOG_SA_1 and so on. It is atomic so concurrent calls get
     * distinct numbers.
     */
    public final AtomicInteger mThreadCount = new AtomicInteger(0);

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(null, runnable, "ALOG_SA_"+mThreadCount.getAndIncrement());
    }
}
