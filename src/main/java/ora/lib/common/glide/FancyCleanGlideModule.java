/*
 * Registers Glide loaders for four custom model types and offers a task that clears Glide's
 * caches. Three of the models load as an InputStream and the APK icon model as a Bitmap.
 * ClearCacheTask clears the disk cache in the background and then the memory cache when it
 * finishes, and each step first checks that it is on the right thread.
 */
package ora.lib.common.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import async.BaseAsyncTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import app.core.ThLogger;

import iconmodel.ApkIconModel;
import app.applock.model.AppIconModel;

import com.bumptech.glide.module.AppGlideModule;

import glideutil.ThreadAssertions;

import java.io.InputStream;

import ora.lib.main.ui.activity.developer.DeveloperActivity;

public final class FancyCleanGlideModule extends AppGlideModule {
    public static final ThLogger logger;

    /**
     * Clears Glide in two steps: the disk cache in runInBackground, then the memory cache in
     * onTaskFinished.
     */
    public static final class ClearCacheTask extends BaseAsyncTask<Void, Void, Void> {
        @SuppressLint({"StaticFieldLeak"})
        public final Context appContext;

        public ClearCacheTask(DeveloperActivity activity) {
            // Keeps the application context rather than the activity, so a running task does not
            // hold on to the activity.
            this.appContext = activity.getApplicationContext();
        }

        @Override
        public final Void runInBackground(Void... voids) {
            Glide glide = Glide.get(this.appContext);
            // Clearing the disk cache is refused on the main thread, so calling this step directly
            // there throws instead of blocking.
            if (!ThreadAssertions.isOnBackgroundThread()) {
                throw new IllegalArgumentException("You must call this method on a background thread");
            }
            glide.clearDiskCache();
            FancyCleanGlideModule.logger.debug("Clear glide disk cache");
            return null;
        }

        @Override
        public final void onTaskFinished(Void aVoid) {
            Glide glide = Glide.get(this.appContext);
            // Glide's memory cache must be cleared on the main thread, which is why this happens
            // in the finish callback and not in the background step.
            ThreadAssertions.assertMainThread();
            glide.clearMemory();
            FancyCleanGlideModule.logger.debug("Clear glide memory cache");
        }
    }

    static {
        logger = new ThLogger("FancyCleanGlideModule");
    }

    @Override
    public final void registerComponents(@NonNull Context context, @NonNull Glide glide, Registry registry) {
        // Each registration lets Glide load that model type as an InputStream (the APK icon as a
        // Bitmap) through its own loader factory.
        registry.append(AppIconModel.class, InputStream.class, new AppIconModelLoader.Factory());
        registry.append(ApkIconModel.class, Bitmap.class, new ApkIconModelLoader.ApkIconModelLoaderFactory());
        registry.append(VideoThumbnailModelLoader.Model.class, InputStream.class, new VideoThumbnailModelLoader.Factory());
        registry.append(AudioCoverModelLoader.Model.class, InputStream.class, new AudioCoverModelLoader.Factory());
    }
}
