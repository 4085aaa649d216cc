/*
 * Holds a single resource id in an int array.
 */
package app.res;

public final class ResIds {
    public static final int[] ids = {2130969159};
}
