package fenbevex.db;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers the swipe cleaner's decisions across launches, by media store id: the photos marked
 * for deletion ("deleted") and the photos kept ("selected" by the user to stay).
 */
public final class SelectionStore {
    private static final String PREFS = "swipe_clean_selection";
    private static final String KEY_DELETED = "deleted_ids";
    private static final String KEY_KEPT = "kept_ids";

    public final SharedPreferences prefs;

    public SelectionStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Ids of the photos kept. */
    public synchronized HashSet<Long> getSelectedIds() {
        return read(KEY_KEPT);
    }

    /** Ids of the photos marked for deletion. */
    public synchronized HashSet<Long> getDeletedIds() {
        return read(KEY_DELETED);
    }

    public synchronized void setDeleted(long id) {
        write(id, KEY_DELETED, KEY_KEPT);
    }

    public synchronized void setKept(long id) {
        write(id, KEY_KEPT, KEY_DELETED);
    }

    /** Forgets any decision on the photo. */
    public synchronized void removeId(long id) {
        HashSet<String> deleted = new HashSet<>(prefs.getStringSet(KEY_DELETED, new HashSet<String>()));
        HashSet<String> kept = new HashSet<>(prefs.getStringSet(KEY_KEPT, new HashSet<String>()));
        deleted.remove(String.valueOf(id));
        kept.remove(String.valueOf(id));
        prefs.edit().putStringSet(KEY_DELETED, deleted).putStringSet(KEY_KEPT, kept).apply();
    }

    private HashSet<Long> read(String key) {
        HashSet<Long> ids = new HashSet<>();
        Set<String> stored = prefs.getStringSet(key, null);
        if (stored != null) {
            for (String value : stored) {
                ids.add(Long.parseLong(value));
            }
        }
        return ids;
    }

    private void write(long id, String addTo, String removeFrom) {
        HashSet<String> add = new HashSet<>(prefs.getStringSet(addTo, new HashSet<String>()));
        HashSet<String> remove = new HashSet<>(prefs.getStringSet(removeFrom, new HashSet<String>()));
        add.add(String.valueOf(id));
        remove.remove(String.valueOf(id));
        prefs.edit().putStringSet(addTo, add).putStringSet(removeFrom, remove).apply();
    }
}
