/*
 * Holds one mutable flag, enabled, which starts out false.
 */
package app.util.flags;

public final class BooleanFlagHolder {
    public boolean enabled;
}
