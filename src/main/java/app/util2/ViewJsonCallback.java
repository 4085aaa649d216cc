package app.util2;

/**
 * Passed along while a view tree is written to JSON (see {@link ViewTrackingBridge#fillViewJson});
 * a type with no methods of its own.
 */
public interface ViewJsonCallback {
}
