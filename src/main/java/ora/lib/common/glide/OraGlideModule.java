/*
 * Glide application module that registers the two icon loaders and offers a task that empties
 * Glide's caches. registerComponents maps ApkIconModel and AppIconModel to Bitmap through their
 * factories. ClearGlideCacheTask clears the disk cache in runInBackground and then the memory
 * cache in onPostRun.
 */
package ora.lib.common.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import app.core.ThLogger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import app.async.AsyncTaskBase;

import iconmodel.ApkIconModel;
import app.applock.model.AppIconModel;

import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.module.GlideModule;

public final class OraGlideModule extends AppGlideModule implements GlideModule {
    public static final ThLogger logger = new ThLogger("OraGlideModule");

    public static final class ClearGlideCacheTask extends AsyncTaskBase {
        @SuppressLint({"StaticFieldLeak"})
        public final Context appContext;

        public ClearGlideCacheTask(Context context) {
            // Keeps the application context rather than the given one, so the task holds no
            // reference to a shorter-lived context.
            this.appContext = context.getApplicationContext();
        }

        @Override
        public final void onPostRun(Object result) {
            Void unused = (Void) result;
            Glide glide = Glide.get(this.appContext);
            glide.clearMemory();
            OraGlideModule.logger.debug("Clear glide memory cache");
        }

        @Override
        public final Object runInBackground(Object[] params) {
            Void[] unusedParams = (Void[]) params;
            Glide glide = Glide.get(this.appContext);
            // Glide does not allow clearing the disk cache on the main thread, so a call made
            // there is rejected with an IllegalArgumentException instead.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                glide.clearDiskCache();
                OraGlideModule.logger.debug("Clear glide disk cache");
                return null;
            }
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // append places these loaders after any already registered for the same model and data
        // types.
        registry.append(ApkIconModel.class, Bitmap.class, new ApkIconModelLoader.ApkIconModelLoaderFactory());
        registry.append(AppIconModel.class, Bitmap.class, new IconModelLoader.IconModelLoaderFactory());
    }
}
