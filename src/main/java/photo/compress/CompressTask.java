/*
 * Looks up the requested MediaStore image ids in batches of at most 500, compresses each found
 * image into a hidden temp file beside it, and overwrites the original only when the result is
 * smaller. Progress goes to the presenter's handler as a start update, one update per image and a
 * completion update, each tied to a fresh session. Starting a run marks any earlier session
 * cancelled, and the loop stops once its own session is cancelled. Written paths and originals
 * that were renamed away are passed to FileListStore every 100 images and once more at the end.
 */
package photo.compress;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;

import album.AlbumImageUtil;

import app.core.ThLogger;
import app.util.AppUtils;
import app.util.ExifUtils;

import ioutil.IoUtils;

import fileutil.FileListStore;

import gallery.GalleryModel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import logutil.LogHelper;

import ora.lib.jalrivia.ui.models.ImageModel;
import ora.lib.jalrivia.ui.presenter.PhotoCompressingPresenter;

import util.StringHelper;

public final class CompressTask implements Runnable {
    public final long[] imageIds;
    public final PhotoCompressingPresenter presenter;
    /**
     * Passed unchanged to GalleryModel.compressImage for every image.
     */
    public final int quality;

    public CompressTask(PhotoCompressingPresenter presenter, long[] imageIds, int quality) {
        this.presenter = presenter;
        this.imageIds = imageIds;
        this.quality = quality;
    }

    @Override
    public final void run() {
        PhotoCompressingPresenter presenter = this.presenter;
        long[] imageIds = this.imageIds;
        int quality = this.quality;

        GalleryModel model = presenter.galleryModel;
        long[] ids = imageIds;
        int size = ids.length;
        ArrayList<ImageModel> result = new ArrayList<>();
        // With no ids the result stays empty, but a session is still created and start and
        // completion updates are posted with zero counts.
        if (size != 0) {
            Context context = model.context;
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {"_id", "_data", "_size", "date_added", "datetaken", "title", "width", "height", "mime_type"};
            ArrayList<long[]> batches = new ArrayList<>();
            // The first batch holds min(n, 500) ids, so 120 ids give a single batch of 120.
            long[] batch = new long[Math.min(ids.length, 500)];
            batches.add(batch);
            int batchIdx = 0;
            for (int i = 0; i < ids.length; i++) {
                batch[batchIdx] = ids[i];
                batchIdx += 1;
                if (batchIdx >= 500) {
                    // The next batch is sized to the ids still left after index i, capped at 500.
                    // For example, 1200 ids split into batches of 500, 500 and 200.
                    batch = new long[Math.min((ids.length - i) - 1, 500)];
                    batches.add(batch);
                    batchIdx = 0;
                }
            }

            for (long[] batchIds : batches) {
                int len = batchIds.length;
                String[] idStrings = new String[len];
                for (int i = 0; i < batchIds.length; i++) {
                    idStrings[i] = String.valueOf(batchIds[i]);
                }

                // Builds one placeholder per id, so three ids give "?,?,?" and the selection "_id
                // IN (?,?,?)". The ids are bound as selection arguments rather than written into
                // the query text.
                StringBuilder whereBuilder = new StringBuilder(len * 2);
                for (int i = 0; i < len; i++) {
                    if (i > 0) {
                        whereBuilder.append(",");
                    }
                    whereBuilder.append("?");
                }

                StringBuilder selection = new StringBuilder("_id");
                selection.append(" IN (");
                selection.append(whereBuilder);
                selection.append(")");

                // A batch without results is skipped; missing columns stop the lookup of the remaining batches
                try (Cursor cursor = contentResolver.query(uri, projection, selection.toString(), idStrings, "datetaken DESC, _id DESC")) {
                    if (cursor == null || !cursor.moveToFirst()) {
                        result = new ArrayList<>(result);
                        continue;
                    }
                    int idIdx = cursor.getColumnIndex("_id");
                    int pathIdx = cursor.getColumnIndex("_data");
                    int sizeIdx = cursor.getColumnIndex("_size");
                    int dateAddedIdx = cursor.getColumnIndex("date_added");
                    int dateTakenIdx = cursor.getColumnIndex("datetaken");
                    int titleIdx = cursor.getColumnIndex("title");
                    int widthIdx = cursor.getColumnIndex("width");
                    int heightIdx = cursor.getColumnIndex("height");
                    int mimeIdx = cursor.getColumnIndex("mime_type");

                    if (idIdx < 0 || pathIdx < 0 || dateTakenIdx < 0 || sizeIdx < 0 || dateAddedIdx < 0 || titleIdx < 0 || widthIdx < 0 || heightIdx < 0) {
                        break;
                    }
                    while (true) {
                        long id = cursor.getLong(idIdx);
                        String path = cursor.getString(pathIdx);
                        long fileSize = cursor.getLong(sizeIdx);
                        // MediaStore stores date_added in seconds and datetaken in milliseconds,
                        // so only date_added is scaled to milliseconds.
                        long dateAdded = cursor.getLong(dateAddedIdx) * 1000;
                        long dateTaken = cursor.getLong(dateTakenIdx);
                        String title = cursor.getString(titleIdx);
                        int width = cursor.getInt(widthIdx);
                        int height = cursor.getInt(heightIdx);
                        String mime = cursor.getString(mimeIdx);
                        // Rows with no file path are dropped, because compression needs a real
                        // file.
                        if (!TextUtils.isEmpty(path)) {
                            result.add(new ImageModel(width, height, id, fileSize, dateAdded, dateTaken, path, title, mime));
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                }
            }
        }

        // The earlier run checks this flag before each image, so it stops after the image it is
        // working on.
        PhotoCompressingPresenter.CompressSession previousSession = presenter.session;
        if (previousSession != null) {
            previousSession.cancelled = true;
        }

        PhotoCompressingPresenter.CompressSession session = presenter.new CompressSession();
        presenter.session = session;

        GalleryModel galleryModel = presenter.galleryModel;
        ArrayList<ImageModel> images = result;

        int totalCount = images.size();
        ArrayList<String> compressPaths = new ArrayList<>();
        ArrayList<String> sourcePaths = new ArrayList<>();
        // The loop walks this copy, not the list built by the queries.
        ArrayList imagesCopy = new ArrayList(images);

        presenter.handler.post(new StartUpdate(session, totalCount));

        // Sets a minimum time per image so a whole run lasts about three seconds. For example, 6
        // images give 500 ms each, while 4000 images give 0 because of integer division.
        long minDuration = images.isEmpty() ? 0 : 3000 / images.size();
        int processed = 0;
        int i = 0;
        long totalSize = 0;
        long compressedSize = 0;

        // Cancellation is checked only between images, never while an image is being compressed.
        while (i < imagesCopy.size() && !session.cancelled) {
            ImageModel image = (ImageModel) imagesCopy.get(i);
            long startTime = SystemClock.elapsedRealtime();

            File file = new File(image.path);
            File parentDir = file.getParentFile();
            // The leading dot hides the temp file, and the millisecond suffix keeps its name
            // unique. It sits in the original's folder so the fallback rename below stays within
            // one directory.
            File tempFile = new File(parentDir, "." + image.title + "-" + System.currentTimeMillis());

            Bitmap.CompressFormat format = GalleryModel.getCompressFormat(image);
            // When compression fails, the original is kept and counted at its original size.
            if (!GalleryModel.compressImage(image.path, quality, tempFile, format)) {
                GalleryModel.logger.error("Fail to compress image, path: " + image.path, null);
                compressedSize += image.size;
                compressPaths.add(file.getPath());
            } else {
                // EXIF tags and the modification time are read before the original is overwritten,
                // so they can be restored afterwards.
                HashMap exifTags = ExifUtils.readExifTags(file.getAbsolutePath());
                long originalLastModified = file.lastModified();

                // A result that is not smaller is discarded, and the original path and size are
                // recorded instead.
                if (tempFile.length() >= image.size) {
                    ThLogger logger = GalleryModel.logger;
                    LogHelper.log(new StringBuilder("Image size not reduced, drop the compress one, path: "), image.path, logger);
                    compressedSize += image.size;
                    compressPaths.add(file.getPath());
                } else {
                    boolean isPng = image.mimeType.equalsIgnoreCase("image/png");
                    ThLogger logger = GalleryModel.logger;
                    ThLogger albumLogger = AlbumImageUtil.logger;
                    File finalFile = file;

                    // Copy the compressed temp file over the original
                    boolean copied = false;
                    if (!tempFile.exists()) {
                        albumLogger.error("src file not exist", null);
                    } else {
                        InputStream input = null;
                        OutputStream output = null;
                        try {
                            input = new BufferedInputStream(new FileInputStream(tempFile));
                            output = new BufferedOutputStream(new FileOutputStream(file));
                            byte[] buffer = new byte[4096];
                            int read;
                            while ((read = input.read(buffer)) > 0) {
                                output.write(buffer, 0, read);
                            }
                            copied = true;
                        } catch (FileNotFoundException e) {
                            albumLogger.error("Fail to create stream" + e, null);
                        } catch (IOException e) {
                            albumLogger.error("Read or write error: " + e, null);
                        } finally {
                            IoUtils.closeQuietly(input);
                            IoUtils.closeQuietly(output);
                        }
                    }

                    // If the stream copy failed, renaming the temp file over the original is tried
                    // next.
                    if (!copied) {
                        copied = tempFile.renameTo(file);
                    }
                    if (!copied) {
                        logger.error("Fail to overwrite original: " + file.getAbsolutePath(), null);
                    } else {
                        File targetFile = file;
                        boolean renamed = true;
                        if (isPng) {
                            // PNG sources are stored as WebP, so the extension follows
                            String name = file.getName();
                            if (!TextUtils.isEmpty(name)) {
                                int lastDot = name.lastIndexOf(".");
                                // Requiring lastDot > 0 keeps a name like ".png" whole, while
                                // "a.b.png" becomes "a.b" and then "a.b.webp".
                                if (lastDot > 0) {
                                    name = name.substring(0, lastDot);
                                }
                            }
                            String webpName = StringHelper.concat(new StringBuilder(), name, ".webp");
                            targetFile = new File(file.getParentFile(), webpName);
                            if (!file.renameTo(targetFile)) {
                                logger.error("Fail to change extension to webp", null);
                                renamed = false;
                            }
                        }
                        // If the rename to .webp failed, the EXIF tags and modification time are
                        // not restored, and finalFile remains the original path.
                        if (renamed) {
                            ExifUtils.writeExifTags(targetFile, exifTags);
                            if (!targetFile.setLastModified(originalLastModified)) {
                                logger.error("Fail to set last modified, path: " + targetFile.getAbsolutePath(), null);
                            }
                            finalFile = targetFile;
                        }
                    }

                    // Counts the size actually left on disk. If the overwrite failed, this is the
                    // untouched original.
                    compressedSize += finalFile.length();
                    compressPaths.add(finalFile.getPath());

                    // When the extension changed, the old path is recorded as well, since the file
                    // no longer exists under it.
                    if (!finalFile.getPath().equalsIgnoreCase(file.getPath())) {
                        sourcePaths.add(file.getPath());
                    }
                }
            }

            // Runs for every outcome. After a successful rename the temp file is already gone, and
            // the delete simply returns false.
            tempFile.delete();
            processed++;
            // The total uses MediaStore sizes, so it can be compared with compressedSize for the
            // completion report.
            totalSize += image.size;

            long elapsed = SystemClock.elapsedRealtime() - startTime;
            if (elapsed < minDuration) {
                AppUtils.sleep(minDuration - elapsed);
            }

            presenter.handler.post(new ProgressUpdate(session, totalCount, processed));

            // Flushes both lists every 100 images to keep them small. For example, 250 images save
            // at 100 and 200, and the last 50 are saved after the loop.
            if (processed % 100 == 0) {
                FileListStore.save(galleryModel.context, compressPaths);
                FileListStore.save(galleryModel.context, sourcePaths);
                compressPaths.clear();
                sourcePaths.clear();
            }

            i++;
        }

        // Also runs after a cancellation, so the paths handled before the stop are still saved.
        FileListStore.save(galleryModel.context, compressPaths);
        FileListStore.save(galleryModel.context, sourcePaths);

        // Posted even when cancelled, in which case processed can be lower than totalCount.
        presenter.handler.post(new CompleteUpdate(session, totalCount, processed, totalSize, compressedSize));
    }
}
