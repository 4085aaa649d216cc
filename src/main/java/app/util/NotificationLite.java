package app.util;

/**
 * Signals kept in a queue next to plain values: {@link #COMPLETE}, an error, or a subscription.
 */
public final class NotificationLite {
    /** The stream has ended. */
    public static final Object COMPLETE = new Object() {
        @Override
        public String toString() {
            return "NotificationLite.Complete";
        }
    };

    private NotificationLite() {
    }

    /** The stream has ended with this error. */
    public static final class ErrorNotification {
        public final Throwable error;

        public ErrorNotification(Throwable error) {
            this.error = error;
        }

        @Override
        public String toString() {
            return "NotificationLite.Error[" + error + "]";
        }
    }

    /** A subscription arrived. */
    public static final class DisposableNotification {
        public final Object upstream;

        public DisposableNotification(Object upstream) {
            this.upstream = upstream;
        }
    }
}
