/*
 * Sets the justification mode on a StaticLayout builder, passing the mode through unchanged.
 */
package app.bridge;

import android.text.StaticLayout;

public final class TextLayoutHelper {
    public static void setJustificationMode(StaticLayout.Builder builder, int i) {
        builder.setJustificationMode(i);
    }
}
