/*
 * Builds a table indexed by AdSlot.Type ordinal that gives switch case numbers: index 1 holds 1,
 * index 0 holds 2, and every other index stays 0. A NoSuchFieldError skips only the entry it
 * guards.
 */
package app.util2;

import adtype.AdSlot;

public abstract class SwitchMapHolder2 {
    // Maps enum ordinals to switch case labels.
    public static final int[] $SwitchMap$adtype$AdSlot$Type;

    static {
        int[] map = new int[AdSlot.Type.values().length];
        try {
            AdSlot.Type type = AdSlot.Type.NATIVE;
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            AdSlot.Type type = AdSlot.Type.NATIVE;
            map[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$adtype$AdSlot$Type = map;
    }
}
