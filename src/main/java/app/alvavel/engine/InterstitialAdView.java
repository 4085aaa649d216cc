package app.alvavel.engine;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.ThLogger;
import app.photo.group.MediaItem;
import app.photo.group.PhotoGroup;

/**
 * The similar photos finder of one scan: loads the device's photos from the media store page by
 * page, and, once {@link PhotoComparisonJob} has measured every photo, groups the photos that
 * were taken close together and look alike into {@link #similarGroups}.
 */
public final class InterstitialAdView {
    public static final ThLogger LOGGER = new ThLogger(InterstitialAdView.class.getSimpleName());

    /** Photos read per page from the media store. */
    public static final int PAGE_SIZE = 500;
    /** Two photos taken further apart than this are never similar. */
    public static final long MAX_TIME_GAP = 90000L;
    /** Largest number of differing fingerprint bits for two photos to count as similar. */
    public static final int MAX_HASH_DISTANCE = 10;

    public final Context context;
    public final FindListener listener;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public ExecutorService executor;
    /** Every photo that was measured, so the finder can release their bitmaps at the end. */
    public final ArrayList<MediaItem> comparedPhotos = new ArrayList<>();
    public final ArrayList<PhotoGroup> similarGroups = new ArrayList<>();
    /** Bytes taken by all the photos of all groups. */
    public long similarSize;

    public InterstitialAdView(Context context, FindListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /**
     * Appends one page of photos, starting at offset in the media store's order, to photos and
     * says whether more pages follow. Missing and empty files are skipped.
     */
    public PageResult loadPhotoPage(List<MediaItem> photos, int offset) {
        PageResult result = new PageResult();
        result.nextOffset = offset;
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"_id", "_data", "_size", "width", "height", "datetaken", "date_added"};
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, "_id ASC");
        } catch (RuntimeException e) {
            LOGGER.error("Fail to query photos", e);
            return result;
        }
        if (cursor == null) {
            return result;
        }
        try {
            int dataIndex = cursor.getColumnIndex("_data");
            int sizeIndex = cursor.getColumnIndex("_size");
            int widthIndex = cursor.getColumnIndex("width");
            int heightIndex = cursor.getColumnIndex("height");
            int takenIndex = cursor.getColumnIndex("datetaken");
            int addedIndex = cursor.getColumnIndex("date_added");
            if (dataIndex < 0 || !cursor.moveToPosition(offset)) {
                return result;
            }
            int read = 0;
            do {
                read++;
                String path = cursor.getString(dataIndex);
                if (path == null) {
                    continue;
                }
                File file = new File(path);
                if (!file.isFile() || file.length() <= 0) {
                    continue;
                }
                MediaItem item = new MediaItem(file);
                item.size = sizeIndex >= 0 && cursor.getLong(sizeIndex) > 0 ? cursor.getLong(sizeIndex) : file.length();
                item.width = widthIndex >= 0 ? cursor.getInt(widthIndex) : 0;
                item.height = heightIndex >= 0 ? cursor.getInt(heightIndex) : 0;
                long taken = takenIndex >= 0 ? cursor.getLong(takenIndex) : 0;
                // date_added is in seconds; without a taken time the file's time is used.
                if (taken <= 0 && addedIndex >= 0) {
                    taken = cursor.getLong(addedIndex) * 1000L;
                }
                item.dateAdded = taken > 0 ? taken : file.lastModified();
                photos.add(item);
            } while (read < PAGE_SIZE && cursor.moveToNext());
            result.nextOffset = offset + read;
            result.hasMore = read == PAGE_SIZE && cursor.getCount() > offset + read;
        } finally {
            cursor.close();
        }
        return result;
    }

    /** Reports how many photos have been measured. */
    public void notifyProgress(int processedCount, int totalCount) {
        if (listener != null) {
            listener.onProgress(processedCount, totalCount);
        }
    }

    /**
     * Groups photos (sorted by time, oldest first) into runs where each photo was taken within
     * {@link #MAX_TIME_GAP} of the one before it and its fingerprint differs from it by at most
     * {@link #MAX_HASH_DISTANCE} bits. Runs of two or more become the similar groups, newest
     * first, each holding its photos newest first.
     */
    public void groupSimilarPhotos(List<MediaItem> photos) {
        ArrayList<PhotoGroup> groups = new ArrayList<>();
        long totalSize = 0;
        ArrayList<MediaItem> run = new ArrayList<>();
        MediaItem previous = null;
        for (MediaItem photo : photos) {
            boolean similar = previous != null
                    && photo.dateAdded - previous.dateAdded < MAX_TIME_GAP
                    && hashDistance(previous.data, photo.data) <= MAX_HASH_DISTANCE;
            if (similar) {
                photo.orientation = hashDistance(previous.data, photo.data);
            } else {
                totalSize += closeRun(run, groups);
                run = new ArrayList<>();
                photo.orientation = 0;
            }
            run.add(photo);
            previous = photo;
        }
        totalSize += closeRun(run, groups);
        Collections.sort(groups, Collections.reverseOrder());
        synchronized (this) {
            similarGroups.addAll(groups);
            similarSize += totalSize;
        }
        LOGGER.debug("Similar groups: " + groups.size() + ", size: " + totalSize);
    }

    private static long closeRun(ArrayList<MediaItem> run, List<PhotoGroup> groups) {
        if (run.size() < 2) {
            return 0;
        }
        Collections.sort(run, Collections.reverseOrder());
        PhotoGroup group = new PhotoGroup(run.get(run.size() - 1).file.getAbsolutePath());
        group.items.addAll(run);
        groups.add(group);
        long size = 0;
        for (MediaItem item : run) {
            size += item.size;
        }
        return size;
    }

    /** Differing bits of two fingerprints; photos without one are never similar. */
    public static int hashDistance(byte[] a, byte[] b) {
        if (a == null || b == null || a.length != b.length) {
            return Integer.MAX_VALUE;
        }
        int distance = 0;
        for (int i = 0; i < a.length; i++) {
            distance += Integer.bitCount((a[i] ^ b[i]) & 0xFF);
        }
        return distance;
    }

    public interface FindListener {
        void onProgress(int processedCount, int totalCount);
    }

    public static final class PageResult {
        public boolean hasMore;
        public int nextOffset;
    }

    public static final class FindResult {
        public ArrayList groups;
        public long totalSize;
    }
}
