/*
 * Builds an int array, sized to the jh.c_2 constant count, that holds case labels 1 to 4 at fixed
 * indexes.
 */
package app.util2;

// Switch lookup table from jh.c_2 ordinals to case labels.
public abstract class CornerSwitchMap {
    /**
     * Indexes not written below stay 0. Example: index 3 holds 2, and index 1 holds 4.
     */
    public static final int[] $SwitchMap$jh$c_2;

    static {
        int[] table = new int[jh.c_2.values().length];
        // Each store sits in its own try, so a NoSuchFieldError leaves only that entry at 0 while
        // the rest are still filled.
        try {
            jh.c_2 corner = jh.c_2.TOP_LEFT;
            table[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            jh.c_2 corner = jh.c_2.TOP_LEFT;
            table[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            jh.c_2 corner = jh.c_2.TOP_LEFT;
            table[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            jh.c_2 corner = jh.c_2.TOP_LEFT;
            table[1] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$jh$c_2 = table;
    }
}
