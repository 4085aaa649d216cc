package shortcut;

import android.content.Context;
import android.content.Intent;

import androidx.core.graphics.drawable.IconCompat;

/**
 * A home-screen shortcut to pin: its id, label, icon and the intents it opens.
 */
public final class PinnedShortcut {
    public Context context;
    public String id;
    public CharSequence label;
    public IconCompat icon;
    public Intent[] intents;
}
