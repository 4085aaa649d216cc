package windowinsets;

import androidx.core.view.WindowInsetsCompat;

/** Window insets as an insets listener (InsetsApplyListener) sees them. */
public final class InsetsSnapshot {
    public final WindowInsetsCompat insets;

    public InsetsSnapshot(WindowInsetsCompat insets) {
        this.insets = insets;
    }
}
