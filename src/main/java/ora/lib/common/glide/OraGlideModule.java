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

import oa.a_2;

import ua.i_2;
import ua.l;

/**
 * Registers loaders that turn ApkIconModel and AppIconModel into Bitmaps.
 */
public final class OraGlideModule extends a_2 {
    public static final ThLogger logger = new ThLogger("OraGlideModule");

    public static final class ClearGlideCacheTask extends AsyncTaskBase {
        @SuppressLint({"StaticFieldLeak"})
        public final Context appContext;

        public ClearGlideCacheTask(Context context) {
            // Keeps the application context rather than the caller's, so the task does not hold an
            // Activity.
            this.appContext = context.getApplicationContext();
        }

        @Override
        public final void onPostRun(Object result) {
            Void unused = (Void) result;
            Glide glide = Glide.get(this.appContext);
            glide.getClass();
            l.a();
            ((i_2) glide.c).e(0L);
            glide.b.b();
            glide.e.b();
            OraGlideModule.logger.debug("Clear glide memory cache");
        }

        @Override
        public final Object runInBackground(Object[] params) {
            Void[] unusedParams = (Void[]) params;
            Glide glide = Glide.get(this.appContext);
            glide.getClass();
            char[] chars = l.a_5;
            // The disk cache is cleared only off the main looper. On the main thread this throws
            // IllegalArgumentException instead.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                glide.a.f.a().clear();
                OraGlideModule.logger.debug("Clear glide disk cache");
                return null;
            }
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
    }

    @Override
    public final void a(Context context, Glide glide, Registry registry) {
        registry.a(ApkIconModel.class, Bitmap.class, new ApkIconModelLoader.ApkIconModelLoaderFactory());
        registry.a(AppIconModel.class, Bitmap.class, new IconModelLoader.IconModelLoaderFactory());
    }
}
