/*
 * Glide loader that turns an AppIconModel into the bitmap of an installed app's icon, looked up by
 * the model's package name. OraGlideModule registers IconModelLoaderFactory; each LoadData keys
 * the cache by the model object and hands an IconFetcher to Glide. The fetcher reports either a
 * bitmap or the lookup failure to Glide's callback. Nothing is held open, so cancel and cleanup
 * are empty.
 */
package ora.lib.common.glide;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.core.AppConfig;
import app.core.ThLogger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import app.applock.model.AppIconModel;

public final class IconModelLoader implements ModelLoader {
    public static final ThLogger logger = new ThLogger("IconModelLoader");

    public static final class IconFetcher implements DataFetcher<Bitmap> {
        public final AppIconModel model;

        @Override
        public final void cleanup() {
        }

        @Override
        public final void cancel() {
        }

        public IconFetcher(AppIconModel model) {
            this.model = model;
        }

        @Override
        public final Class<Bitmap> getDataClass() {
            return Bitmap.class;
        }

        @Override
        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public final void loadData(Priority priority, DataFetcher.DataCallback<? super Bitmap> callback) {
            try {
                // Throws NameNotFoundException when the package is not installed, which the catch
                // below logs and reports as a failed load.
                Drawable applicationIcon = AppConfig.appContext.getPackageManager().getApplicationIcon(this.model.getPackageName());
                Bitmap bitmap = null;
                if (applicationIcon instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) applicationIcon).getBitmap();
                } else {
                    // Drawables that are not BitmapDrawable are drawn onto a pooled ARGB_8888
                    // bitmap sized to their intrinsic width and height.
                    bitmap = Glide.get(AppConfig.appContext).getBitmapPool().get(applicationIcon.getIntrinsicWidth(), applicationIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    applicationIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    applicationIcon.draw(canvas);
                }
                callback.onDataReady(bitmap);
            } catch (PackageManager.NameNotFoundException e) {
                // Logged with a null message, so only the exception carries the detail.
                IconModelLoader.logger.error((String) null, e);
                callback.onLoadFailed(e);
            }
        }
    }

    @Override
    public final boolean handles(Object model) {
        // Claims every model; Glide routes only AppIconModel here because of how OraGlideModule
        // registers the factory.
        AppIconModel appIcon = (AppIconModel) model;
        return true;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        AppIconModel appIcon = (AppIconModel) model;
        // Unlike the APK loader, the key is the model itself, so cache hits depend on
        // AppIconModel's equals and hashCode.
        return new ModelLoader.LoadData<>(new ObjectKey(appIcon), new IconFetcher(appIcon));
    }

    public static final class IconModelLoaderFactory implements ModelLoaderFactory<AppIconModel, Bitmap> {
        @Override
        public final ModelLoader<AppIconModel, Bitmap> build(MultiModelLoaderFactory multiFactory) {
            return new IconModelLoader();
        }

        @Override
        public final void teardown() {
        }
    }
}
