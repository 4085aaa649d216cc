package app.util2;

/** A mediation adapter instance wrapped for the ad SDK, whatever adapter API it implements. */
public interface AdapterWrapper {
    /** The wrapped adapter. */
    Object getAdapter();
}
