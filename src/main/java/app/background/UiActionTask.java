/*
 * Each type works on a different target. Type 0 builds the Christmas reminder and passes it to
 * sendIfAllowed. Type 1 swaps a speed-test screen's gauge for an animation. Type 2 reads
 * MediaStore images that exist on the primary external storage and hands the processed list to the
 * presenter through its mainHandler. The default fills a photo pager and jumps to the requested
 * photo.
 */
package app.background;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.ironsource.sdk.controller.f0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.notification.reminder.NotificationReminderManager;
import notification.reminder.ChristmasSaleReminder;
import ora.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;
import ora.lib.jalrivia.ui.models.ImageModel;
import ora.lib.jalrivia.ui.presenter.JalriViaGalleryPresenter;
import gallery.GalleryModel;
import utils.StorageCache;
import ui.media.PhotoViewFragment;
import ui.media.PhotoAdapter;
import album.AlbumImageUtil;

/**
 * Runs one of several UI actions chosen by type. Type 0 treats target as a Context and sends the
 * Christmas reminder. Type 1 uses a NetworkSpeedTestMainActivity and type 2 a
 * JalriViaGalleryPresenter. Any other type uses a PhotoViewFragment.
 */
public final class UiActionTask implements Runnable {
    public final int type;
    public final Object target;

    public UiActionTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                Context context = (Context) obj;
                NotificationReminderManager instance = NotificationReminderManager.getInstance(context);
                // sendIfAllowed decides whether the reminder, built with the manager's context and
                // true, goes out.
                NotificationReminderManager.sendIfAllowed(new ChristmasSaleReminder(instance.context, true));
                return;
            case 1:
                NetworkSpeedTestMainActivity networkSpeedTestMainActivity = (NetworkSpeedTestMainActivity) obj;

                // The gauge keeps its layout space while the animation shows.
                networkSpeedTestMainActivity.gaugeView.setVisibility(View.INVISIBLE);
                networkSpeedTestMainActivity.lottieContainer.setVisibility(View.VISIBLE);

                // Only non-VIP users see the error text, and the location row is removed for them.
                if (!networkSpeedTestMainActivity.vipManager.getVipInfo().isVip()) {
                    networkSpeedTestMainActivity.errorText.setVisibility(View.VISIBLE);
                    networkSpeedTestMainActivity.locationContainer.setVisibility(View.GONE);
                }

                return;
            case 2:
                JalriViaGalleryPresenter jalriViaGalleryPresenter = (JalriViaGalleryPresenter) obj;
                GalleryModel galleryModel = jalriViaGalleryPresenter.helper;

                List<ImageModel> imageList = new ArrayList<>();
                ContentResolver contentResolver = galleryModel.context.getContentResolver();
                String[] projection = new String[]{"_id", "_data", "_size", "date_added", "datetaken", "title", "width", "height", "mime_type"};
                // Only JPEG, PNG and WebP rows match the three placeholders in the selection.
                String[] selectionArgs = new String[]{"image/jpeg", "image/png", "image/webp"};

                // Newest taken first; rows with the same datetaken are ordered by descending _id.
                Cursor query = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "mime_type IN (?,?,?)", selectionArgs, "datetaken DESC, _id DESC");

                if (query != null) {
                    try {
                        // An empty cursor makes moveToFirst false, so an empty list is still
                        // processed and posted.
                        if (query.moveToFirst()) {
                            int idColumn = query.getColumnIndex("_id");
                            int pathColumn = query.getColumnIndex("_data");
                            int sizeColumn = query.getColumnIndex("_size");
                            int dateAddedColumn = query.getColumnIndex("date_added");
                            int dateTakenColumn = query.getColumnIndex("datetaken");
                            int titleColumn = query.getColumnIndex("title");
                            int widthColumn = query.getColumnIndex("width");
                            int heightColumn = query.getColumnIndex("height");
                            int mimeTypeColumn = query.getColumnIndex("mime_type");

                            // Every column except mime_type must exist; if one is missing, no rows
                            // are read and the list stays empty.
                            if (!(idColumn < 0 || pathColumn < 0 || dateTakenColumn < 0 || sizeColumn < 0 || dateAddedColumn < 0 || titleColumn < 0 || widthColumn < 0 || heightColumn < 0)) {
                                boolean externalPath;

                                while (true) {
                                    long id = query.getLong(idColumn);
                                    String path = query.getString(pathColumn);
                                    long size = query.getLong(sizeColumn);
                                    // date_added is read in seconds and kept in milliseconds, so 5
                                    // becomes 5000; datetaken is kept as read.
                                    long dateAdded = 1000 * query.getLong(dateAddedColumn);
                                    long dateTaken = query.getLong(dateTakenColumn);
                                    String title = query.getString(titleColumn);
                                    int width = query.getInt(widthColumn);
                                    int height = query.getInt(heightColumn);
                                    String mimeType = query.getString(mimeTypeColumn);

                                    // Only keep existing images that live on the primary external storage.
                                    if (path == null) {
                                        externalPath = false;
                                    } else {
                                        // The lowercase storage root is computed once and cached
                                        // in StorageCache for later rows and calls.
                                        if (StorageCache.externalPath == null) {
                                            StorageCache.externalPath = Environment.getExternalStorageDirectory().getAbsolutePath().toLowerCase();
                                        }

                                        // Lowercasing both sides makes the prefix test ignore
                                        // case; a path on another volume fails it and the row is
                                        // skipped.
                                        externalPath = path.toLowerCase().startsWith(StorageCache.externalPath);
                                    }

                                    // Rows whose file no longer exists on disk are dropped even
                                    // though MediaStore still lists them.
                                    if (externalPath && new File(path).exists()) {
                                        imageList.add(new ImageModel(width, height, id, size, dateAdded, dateTaken, path, title, mimeType));
                                    }

                                    if (!query.moveToNext()) {
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Throwable th) {
                        // On any error the cursor is closed and the first error is rethrown, with
                        // any close failure attached as suppressed; the normal path closes it
                        // below.
                        try {
                            query.close();
                        } catch (Throwable th1) {
                            th.addSuppressed(th1);
                        }
                        throw th;
                    }
                }

                if (query != null) {
                    query.close();
                }

                // The filtered list goes through AlbumImageUtil.process, and its result is what
                // the posted f0_2 task receives.
                List process = AlbumImageUtil.process(imageList);

                jalriViaGalleryPresenter.mainHandler.post(new f0_2(1, jalriViaGalleryPresenter, process));
                return;
            default:
                PhotoViewFragment photoViewFragment = (PhotoViewFragment) obj;

                // A new PhotoAdapter is set each time this runs.
                photoViewFragment.screenshotPager.setAdapter(new PhotoAdapter(photoViewFragment));
                // The index comes from the fragment arguments, 0 when the key is absent; false
                // switches pages without smooth scrolling, and the arguments must be present.
                photoViewFragment.screenshotPager.setCurrentItem(photoViewFragment.getArguments().getInt("photo_view://current_photo_index", 0), false);
                return;
        }
    }
}
