package app.applock.model;

import android.content.Context;

/**
 * An app in the disguise-lock list: when {@link #selected}, the app opens behind a fake crash
 * screen instead of the plain lock screen.
 */
public class DisguiseAppItem extends AppIconModel {

    /** The name shown in the list, once {@link #loadDisplayName(Context)} has run. */
    public String displayName;
    /** Whether the disguise lock is on for this app. */
    public boolean selected;

    public DisguiseAppItem(String packageName) {
        super(packageName);
    }

    public void loadDisplayName(Context context) {
        loadLabel(context);
        displayName = label;
    }
}
