/*
 * Interface that applies something to a Context, given two boolean flags.
 */
package app.util2;

import android.content.Context;

public interface ConfigApplier {
    void apply(Context context, boolean z, boolean z2);
}
