/*
 * Groups five entry lists. totalCount adds up four of them, leaving skippedEntries out, and needs
 * all four to be non-null.
 */
package app.id;

import java.util.ArrayList;

public final class ItemLists {

    public ArrayList entries;

    public ArrayList extraEntries;

    public ArrayList pendingEntries;

    public ArrayList retainedEntries;

    public ArrayList skippedEntries;

    public final int totalCount() {
        return entries.size() + extraEntries.size() + pendingEntries.size() + retainedEntries.size();
    }
}
