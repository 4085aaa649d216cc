/*
 * Orders photos by dateTaken descending, e.g. 200 before 100; equal dates compare as 0.
 */
package app.garvevel.task;

import java.util.Comparator;

import photoprivacymodel.PhotoItem;

public final class PhotoItemDateComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        PhotoItem item1 = (PhotoItem) o1;
        PhotoItem item2 = (PhotoItem) o2;
        // Newest first.
        return Long.compare(item2.dateTaken, item1.dateTaken);
    }
}
