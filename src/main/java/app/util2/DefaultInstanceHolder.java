/*
 * Holds a single shared RepeatedFieldAccessor, created when the class initializes.
 */
package app.util2;

public abstract class DefaultInstanceHolder {
    public static final RepeatedFieldAccessor instance = new RepeatedFieldAccessor();
}
