/*
 * Glide loader that turns an ApkIconModel, a path to an APK file, into the bitmap of the icon
 * declared in that archive. OraGlideModule registers ApkIconModelLoaderFactory, whose loaders
 * build LoadData keyed by the file path and paired with an ApkIconFetcher. The fetcher parses the
 * archive through PackageManager, loads its icon and hands either a bitmap or a failure to Glide's
 * callback. Loading finishes inside loadData, so cancel and cleanup have nothing to do.
 */
package ora.lib.common.glide;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.core.AppConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import iconmodel.ApkIconModel;

public final class ApkIconModelLoader implements ModelLoader {

    public static final class ApkIconFetcher implements DataFetcher<Bitmap> {
        public final ApkIconModel apkFile;

        @Override
        public final void cleanup() {
        }

        @Override
        public final void cancel() {
        }

        public ApkIconFetcher(ApkIconModel apkFile) {
            this.apkFile = apkFile;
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
            ApkIconModel apkIcon = this.apkFile;
            try {
                PackageManager packageManager = AppConfig.appContext.getApplicationContext().getPackageManager();
                // Reads the archive without installing it; a null result means the file could not
                // be parsed, and the code falls through to the thrown exception.
                PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(apkIcon.getPath(), 0);
                if (packageArchiveInfo != null) {
                    ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                    // Pointing both source dirs at the archive lets PackageManager load the icon
                    // resource from the uninstalled file.
                    applicationInfo.sourceDir = apkIcon.getPath();
                    packageArchiveInfo.applicationInfo.publicSourceDir = apkIcon.getPath();
                    Drawable applicationIcon = packageManager.getApplicationIcon(packageArchiveInfo.applicationInfo);
                    Bitmap bitmap = null;
                    if (applicationIcon instanceof BitmapDrawable) {
                        bitmap = ((BitmapDrawable) applicationIcon).getBitmap();
                    } else {
                        // Drawables that are not BitmapDrawable, such as vector icons, are drawn
                        // into a pooled ARGB_8888 bitmap of their intrinsic size, so a 108 by 108
                        // icon yields a 108 by 108 bitmap.
                        bitmap = Glide.get(AppConfig.appContext).getBitmapPool().get(applicationIcon.getIntrinsicWidth(), applicationIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        applicationIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        applicationIcon.draw(canvas);
                    }
                    callback.onDataReady(bitmap);
                    return;
                }
                // A parse failure is reported through the same NameNotFoundException path, with
                // the path in its message.
                throw new PackageManager.NameNotFoundException("Path: " + apkIcon.getPath());
            } catch (PackageManager.NameNotFoundException e) {
                callback.onLoadFailed(e);
            }
        }
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        ApkIconModel apkIcon = (ApkIconModel) model;
        // The cache key is the path alone, so a different APK later written to the same path can
        // be served the earlier cached icon.
        return new ModelLoader.LoadData<>(new ObjectKey(apkIcon.getPath()), new ApkIconFetcher(apkIcon));
    }

    public static final class ApkIconModelLoaderFactory implements ModelLoaderFactory<ApkIconModel, Bitmap> {
        @Override
        public final ModelLoader<ApkIconModel, Bitmap> build(MultiModelLoaderFactory multiFactory) {
            return new ApkIconModelLoader();
        }

        @Override
        public final void teardown() {
        }
    }

    @Override
    public final boolean handles(Object model) {
        // Claims every model; Glide routes only ApkIconModel here because of how OraGlideModule
        // registers the factory.
        ApkIconModel apkIcon = (ApkIconModel) model;
        return true;
    }
}
