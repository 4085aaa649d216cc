/*
 * Provides one process-wide helper for "clipboard_manager.db" at schema version 1, whose tables
 * come from the ClipboardTableCallback added in registerTables.
 */
package clipboard;

import android.content.Context;

import database.DatabaseHelper;

public final class ClipboardDatabase extends DatabaseHelper {

    public static volatile ClipboardDatabase instance;

    public ClipboardDatabase(Context context, String name, int version) {
        super(context, name, version);
    }

    // Creates the shared instance on first use.
    public static ClipboardDatabase getInstance(Context context) {
        // Double-checked locking: the volatile field and the second null check under the class
        // lock stop concurrent first callers from building two helpers, and later calls skip the
        // lock. Only the first caller's context is ever used.
        if (instance == null) {
            synchronized (ClipboardDatabase.class) {
                if (instance == null) {
                    instance = new ClipboardDatabase(context, "clipboard_manager.db", 1);
                }
            }
        }
        return instance;
    }

    @Override
    public final void registerTables() {
        addTableCallback(new ClipboardTableCallback());
    }
}
