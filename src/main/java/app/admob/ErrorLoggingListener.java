package app.admob;

/** Logs the reported error through AdmobManager's logger. */
public final class ErrorLoggingListener implements jh.w_2 {
    @Override
    public final void a(jh.f_2 error) {
        // A null error logs a null message instead of throwing.
        AdmobManager.LOG.error(error != null ? error.toString() : null, null);
    }
}
