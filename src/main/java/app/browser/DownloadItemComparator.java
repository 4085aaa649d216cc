/*
 * Orders download items by id, highest first. For ids 5 and 9, compare(5, 9) returns 9 - 5 = 4, so
 * 9 sorts ahead of 5.
 */
package app.browser;

import java.util.Comparator;

import app.download.DownloadItem;

public final class DownloadItemComparator implements Comparator<DownloadItem> {
    @Override
    public final int compare(DownloadItem downloadItem, DownloadItem otherItem) {
        return (int) (otherItem.id - downloadItem.id);
    }
}
