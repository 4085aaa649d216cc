package app.alvavel.engine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import app.core.ParallelTaskRunner;
import app.photo.group.MediaItem;

/**
 * Measures each photo of a scan on the runner's threads: a 64-bit difference fingerprint of the
 * picture (kept in {@link MediaItem#data}) and its sharpness (the variance of the Laplacian of a
 * small grey copy, kept in {@link MediaItem#groupId}, so the sharpest photo of a group is its
 * best). When the last photo is measured, the grouping is queued on the finder's executor.
 */
public final class PhotoComparisonJob implements ParallelTaskRunner.Job<MediaItem> {
    /** Side of the grey copy the sharpness is measured on. */
    public static final int SAMPLE_SIZE = 32;

    public final InterstitialAdView finder;
    public final List<MediaItem> photos;
    public final int totalCount;
    public int nextIndex;
    public int processedCount;

    public PhotoComparisonJob(InterstitialAdView finder, List<MediaItem> photos) {
        this.finder = finder;
        this.photos = new ArrayList<>(photos);
        this.totalCount = this.photos.size();
    }

    @Override
    public MediaItem nextItem() {
        return nextIndex < totalCount ? photos.get(nextIndex++) : null;
    }

    @Override
    public void handleItem(MediaItem item) {
        try {
            measure(item);
        } catch (RuntimeException | OutOfMemoryError e) {
            InterstitialAdView.LOGGER.error("Fail to measure photo, " + item.file, e);
        }
        int processed;
        synchronized (this) {
            finder.comparedPhotos.add(item);
            processed = ++processedCount;
        }
        finder.notifyProgress(processed, totalCount);
        if (processed == totalCount) {
            finder.executor.execute(new Runnable() {
                @Override
                public void run() {
                    finder.groupSimilarPhotos(photos);
                }
            });
        }
    }

    /** Decodes a small copy of the photo and fills in its fingerprint and sharpness. */
    public static void measure(MediaItem item) {
        String path = item.file.getAbsolutePath();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (item.width <= 0 || item.height <= 0) {
            item.width = Math.max(bounds.outWidth, 0);
            item.height = Math.max(bounds.outHeight, 0);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int side = Math.min(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (side / (sample * 2) >= SAMPLE_SIZE * 2) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            return;
        }
        Bitmap small = Bitmap.createScaledBitmap(decoded, SAMPLE_SIZE, SAMPLE_SIZE, true);
        if (small != decoded) {
            decoded.recycle();
        }
        item.bitmap = small;
        int[][] grey = new int[SAMPLE_SIZE][SAMPLE_SIZE];
        for (int y = 0; y < SAMPLE_SIZE; y++) {
            for (int x = 0; x < SAMPLE_SIZE; x++) {
                int c = small.getPixel(x, y);
                grey[y][x] = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            }
        }
        item.data = differenceHash(grey);
        item.groupId = sharpness(grey);
    }

    /**
     * Shrinks the grey copy to 9x8 cells by averaging and sets one bit per pair of neighbouring
     * cells in a row: 1 where the left cell is brighter.
     */
    public static byte[] differenceHash(int[][] grey) {
        int size = grey.length;
        double[][] cells = new double[8][9];
        for (int cy = 0; cy < 8; cy++) {
            for (int cx = 0; cx < 9; cx++) {
                int y0 = cy * size / 8, y1 = Math.max(y0 + 1, (cy + 1) * size / 8);
                int x0 = cx * size / 9, x1 = Math.max(x0 + 1, (cx + 1) * size / 9);
                double sum = 0;
                for (int y = y0; y < y1; y++) {
                    for (int x = x0; x < x1; x++) {
                        sum += grey[y][x];
                    }
                }
                cells[cy][cx] = sum / ((y1 - y0) * (x1 - x0));
            }
        }
        byte[] hash = new byte[8];
        for (int cy = 0; cy < 8; cy++) {
            int bits = 0;
            for (int cx = 0; cx < 8; cx++) {
                bits <<= 1;
                if (cells[cy][cx] > cells[cy][cx + 1]) {
                    bits |= 1;
                }
            }
            hash[cy] = (byte) bits;
        }
        return hash;
    }

    /** Variance of the 4-neighbour Laplacian over the inner pixels: higher is sharper. */
    public static int sharpness(int[][] grey) {
        int size = grey.length;
        double sum = 0;
        double sumSquares = 0;
        int count = 0;
        for (int y = 1; y < size - 1; y++) {
            for (int x = 1; x < size - 1; x++) {
                int laplacian = grey[y - 1][x] + grey[y + 1][x] + grey[y][x - 1] + grey[y][x + 1] - 4 * grey[y][x];
                sum += laplacian;
                sumSquares += (double) laplacian * laplacian;
                count++;
            }
        }
        if (count == 0) {
            return 0;
        }
        double mean = sum / count;
        return (int) Math.round(sumSquares / count - mean * mean);
    }
}
