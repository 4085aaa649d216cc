/*
 * Represents a group of MediaItems that share one key and serves as an expandable list section.
 * Groups sort by the dateAdded of their first item, and each group can pick a best item from its
 * members.
 */
package app.photo.group;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import expandable.ExpandableAdapter;

public final class PhotoGroup implements Comparable, ExpandableAdapter.ItemCounter {
    public final String key;
    public ArrayList items = new ArrayList();
    public Set<MediaItem> uniqueItems = new HashSet<>();

    public PhotoGroup(String key) {
        this.key = key;
    }

    /**
     * Each copy gets a new items list that holds the same MediaItem objects. uniqueItems, however,
     * is the same set object as in the source, so a change made through either group shows in
     * both.
     */
    public static ArrayList copyGroups(List groups) {
        ArrayList groupList = new ArrayList(groups.size());
        Iterator iterator = groups.iterator();
        while (iterator.hasNext()) {
            PhotoGroup source = (PhotoGroup)iterator.next();
            PhotoGroup item = new PhotoGroup(source.key);
            item.items = new ArrayList(source.items);
            item.uniqueItems = source.uniqueItems;
            groupList.add(item);
        }
        return groupList;
    }

    /**
     * Picks the item with the highest groupId and breaks ties by the older file modification time.
     * It returns null for an empty group, and as soon as any item has a negative groupId. Example:
     * groupIds 2, 5, 5 with times 100, 300, 200 select the third item.
     */
    public final MediaItem getBestItem() {
        MediaItem mediaItem = null;
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            MediaItem item = (MediaItem)iterator.next();
            if (item.groupId < 0) return null;
            if (mediaItem == null || mediaItem.groupId < item.groupId
                || (mediaItem.groupId == item.groupId && mediaItem.file.lastModified() > item.file.lastModified())) {
                mediaItem = item;
            }
        }
        return mediaItem;
    }

    /**
     * A null items list counts as zero items.
     */
    public final int getItemCount() {
        return items != null ? this.items.size() : 0;
    }

    public final long getLatestDate() {
        // Reads the first item's dateAdded, so the value is the newest date only if items are kept
        // in that order. An empty group gives 0.
        return this.items.isEmpty() ? 0 : ((MediaItem)items.get(0)).dateAdded;
    }

    @Override
    public final int compareTo(Object obj) {
        // Groups sort in ascending order of getLatestDate(), and equal dates compare as 0.
        return getLatestDate() - ((PhotoGroup)obj).getLatestDate() <= 0 ? getLatestDate() == ((PhotoGroup)obj).getLatestDate() ? 0 : -1 : 1;
    }
}
