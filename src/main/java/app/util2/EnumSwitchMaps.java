/*
 * Lookup arrays indexed by enum ordinal, each holding a 1-based case number for switches over
 * Record.Kind, Corner and Record.State. All three are filled once when the class loads.
 */
package app.util2;

import ads.Corner;
import model.Record;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$model$Record$Kind;
    public static final int[] $SwitchMap$ads$Corner;
    public static final int[] $SwitchMap$model$Record$State;

    static {
        // Each array has one slot per enum constant, and ordinal n gets n + 1: the first constant
        // maps to 1, and any slot left unset stays 0.
        int[] iArr = new int[Record.Kind.values().length];
        // A NoSuchFieldError is caught and ignored, so one missing entry does not stop the
        // remaining slots from being filled.
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$model$Record$Kind = iArr;
        int[] iArr2 = new int[Corner.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr2[2] = 3;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr2[3] = 4;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$ads$Corner = iArr2;
        // Record.State fills five slots, where the other two arrays fill four each.
        int[] iArr3 = new int[Record.State.values().length];
        try {
            iArr3[0] = 1;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr3[1] = 2;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr3[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr3[3] = 4;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr3[4] = 5;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$model$Record$State = iArr3;
    }
}
