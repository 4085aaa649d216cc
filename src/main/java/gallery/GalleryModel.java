package gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.core.ThLogger;
import ora.lib.jalrivia.ui.models.ImageModel;

/** The photo compressor's access to the gallery: its context, and re-encoding one image file. */
public final class GalleryModel {
    public static final ThLogger logger = new ThLogger("GalleryModel");
    private static volatile GalleryModel instance;

    public final Context context;

    private GalleryModel(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static GalleryModel getInstance(Context context) {
        if (instance == null) {
            synchronized (GalleryModel.class) {
                if (instance == null) {
                    instance = new GalleryModel(context);
                }
            }
        }
        return instance;
    }

    /** PNG images stay PNG, WebP stay WebP; everything else is written as JPEG. */
    @SuppressWarnings("deprecation")
    public static Bitmap.CompressFormat getCompressFormat(ImageModel image) {
        String mime = image.mimeType == null ? "" : image.mimeType.toLowerCase(java.util.Locale.ENGLISH);
        String path = image.path == null ? "" : image.path.toLowerCase(java.util.Locale.ENGLISH);
        if (mime.contains("png") || path.endsWith(".png")) {
            return Bitmap.CompressFormat.PNG;
        }
        if (mime.contains("webp") || path.endsWith(".webp")) {
            return Bitmap.CompressFormat.WEBP;
        }
        return Bitmap.CompressFormat.JPEG;
    }

    /** Decodes the image at {@code path} and writes it to {@code target} at the quality (0-100); false on failure. */
    public static boolean compressImage(String path, int quality, File target, Bitmap.CompressFormat format) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(target)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            logger.error("Fail to write compressed image " + target, e);
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}
