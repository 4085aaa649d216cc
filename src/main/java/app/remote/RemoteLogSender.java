package app.remote;

import android.content.Context;

// Stand-in for the Firebase app that performance monitoring reports to: it holds the application
// context and its options; no report is sent.
public final class RemoteLogSender {
    public final Context applicationContext;
    public final Options options;
    private volatile boolean deleted;

    public RemoteLogSender(Context context, String applicationId) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = new Options(applicationId);
    }

    /** Throws once the sender was deleted. */
    public void ensureAvailable() {
        if (deleted) {
            throw new IllegalStateException("RemoteLogSender was deleted");
        }
    }

    public void delete() {
        deleted = true;
    }

    public static final class Options {
        public final String applicationId;

        public Options(String applicationId) {
            this.applicationId = applicationId != null ? applicationId : "";
        }
    }
}
