/*
 * Reads, writes and uses EXIF metadata through the ExifData wrapper. A fixed set of tags can be
 * read into a map and written back, and the DateTime tag can be turned into epoch milliseconds.
 * Two bitmap helpers are included: one decodes a downsampled thumbnail turned upright by its
 * orientation tag, and one rotates and mirrors a bitmap. Each method opens its own ExifData on the
 * file path, so no state is shared between calls.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import app.core.ThLogger;

import exif.ExifData;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class ExifUtils {
    public static final ThLogger logger = ThLogger.forClass(ExifUtils.class);

    /**
     * Returns null for a null or empty path, but an empty map when the file cannot be opened, so
     * callers can tell the two failures apart.
     */
    public static HashMap readExifTags(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            logger.error("file is not available", null);
            return null;
        }

        String[] tagsName = new String[]{
                "Orientation",
                "GPSVersionID",
                "GPSLatitudeRef",
                "GPSLatitude",
                "GPSLongitudeRef",
                "GPSLongitude",
                "GPSAltitudeRef",
                "GPSAltitude",
                "GPSTimeStamp",
                "GPSSatellites",
                "GPSStatus",
                "GPSMeasureMode",
                "GPSDOP",
                "GPSSpeedRef",
                "GPSSpeed",
                "GPSTrackRef",
                "GPSTrack",
                "GPSImgDirectionRef",
                "GPSImgDirection",
                "GPSMapDatum",
                "GPSProcessingMethod",
                "GPSAreaInformation",
                "GPSDateStamp",
                "GPSDifferential",
                "DateTime",
                "DateTimeOriginal",
                "DateTimeDigitized",
                "SubSecTime",
                "SubSecTimeOriginal",
                "SubSecTimeDigitized",
                "OffsetTime",
                "OffsetTimeOriginal",
                "OffsetTimeDigitized",
                "SceneCaptureType",

                "ImageWidth",
                "ImageLength",
        };

        // Every listed tag gets an entry, holding whatever getAttribute returned for it.
        HashMap<String, String> result = new HashMap<>();
        ExifData exif;
        try {
            exif = new ExifData(filePath);
        } catch (IOException e) {
            logger.error("cannot get exif interface: " + e, null);
            return result;
        }

        for (String tag : tagsName) {
            String value = exif.getAttribute(tag);
            result.put(tag, value);
        }
        return result;
    }

    /**
     * Returns 0 when the file cannot be read, DateTime is absent or the value does not match the
     * EXIF pattern.
     */
    public static long getExifDateMillis(File file) {
        long result = 0;
        final String PATTERN_EXIF_DATETIME = "yyyy:MM:dd HH:mm:ss";

        try {
            // The formatter uses the default locale and time zone, so the same DateTime string
            // maps to different millis on devices in different zones.
            DateFormat exifDateFormat = new SimpleDateFormat(PATTERN_EXIF_DATETIME);
            ExifData exif = new ExifData(file.getAbsolutePath());
            String dateTime = exif.getAttribute("DateTime");
            if (dateTime != null) {
                Date exifDate = exifDateFormat.parse(dateTime);
                if (exifDate != null) {
                    result = exifDate.getTime();
                }
            }
        } catch (IOException | ParseException e) {
            logger.error(null, e);
        }
        return result;
    }

    /**
     * Decodes the image in two passes, first reading bounds and then decoding downsampled to about
     * 128 px. It then applies the EXIF rotation. The caller owns the returned bitmap.
     */
    public static Bitmap loadRotatedBitmap(File imageFile) {

        final int thumbnailSize = 128;

        // Decode bounds
        BitmapFactory.Options optionsForDecodeBounds = new BitmapFactory.Options();
        optionsForDecodeBounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, no pixels are allocated and only outWidth and outHeight are
        // filled in.
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), optionsForDecodeBounds);
        int height = optionsForDecodeBounds.outHeight;
        int width = optionsForDecodeBounds.outWidth;
        int sampleSize;
        if (height <= thumbnailSize && width <= thumbnailSize) {
            sampleSize = 1;
        } else {
            // Takes the smaller of the rounded ratios so the shorter side stays near 128. For
            // example, 1000×600 gives min(round(600/128) = 5, round(1000/128) = 8), which is 5. A
            // very thin image can round to 0, which the decoder treats as 1.
            sampleSize = Math.min(Math.round((float) height / thumbnailSize), Math.round((float) width / thumbnailSize));
        }

        BitmapFactory.Options optionsForDecode = new BitmapFactory.Options();
        optionsForDecode.inSampleSize = sampleSize;
        optionsForDecode.inJustDecodeBounds = false;

        Bitmap srcThumbnail;

        try {
            srcThumbnail = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), optionsForDecode);
        } catch (Exception e) {
            logger.error(null, e);
            return null;
        }

        // "No rotation" is used when the tag cannot be read.
        int orientation = ExifInterface.ORIENTATION_NORMAL;

        // If the orientation cannot be read, the default normal orientation stays in place and the
        // thumbnail is returned unrotated.
        try {
            ExifData exif = new ExifData(imageFile.getAbsolutePath());
            orientation = exif.getOrientation();
        } catch (IOException e) {
            logger.error(null, e);
        }

        Bitmap varBitmap = srcThumbnail;
        // Mirrored orientations are left as decoded.
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_180 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90F, 0F, 0F);
                matrix.postTranslate(-srcThumbnail.getHeight(), 0F);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180F, 0F, 0F);
                matrix.postTranslate(-srcThumbnail.getWidth(), -srcThumbnail.getHeight());
            } else {
                matrix.postRotate(270F, 0F, 0F);
                matrix.postTranslate(0F, -srcThumbnail.getWidth());
            }

            // Builds a new bitmap through the rotation matrix without filtering.
            varBitmap = Bitmap.createBitmap(srcThumbnail, 0, 0, srcThumbnail.getWidth(), srcThumbnail.getHeight(), matrix, false);
        }

        // createBitmap can hand back its source unchanged, so the source is recycled only when a
        // different bitmap came back.
        if (varBitmap != srcThumbnail) {
            srcThumbnail.recycle();
        }
        return varBitmap;
    }


    /**
     * Rotates by the given angle and then flips horizontally, because postScale applies after
     * setRotate. Filtering is on, and the original bitmap is left for the caller to manage.
     */
    public static Bitmap rotateAndMirror(Bitmap original, float angle) {
        Matrix matrix = new Matrix();
        matrix.setRotate(angle);
        matrix.postScale(-1, 1);
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    /**
     * Copies every entry of the map onto the file's EXIF tags and then saves once. Nothing is
     * written if the map is null or the file cannot be opened.
     */
    public static void writeExifTags(File fileToModify, HashMap<String, String> exifToWrite) {
        if (exifToWrite == null) {
            logger.error("exif to write is null", null);
            return;
        }

        ExifData orignalExif;
        try {
            orignalExif = new ExifData(fileToModify.getAbsolutePath());
        } catch (IOException e) {
            logger.error("cannot get exif interface: " + e, null);
            return;
        }
        // Update tags
        for (Map.Entry<String, String> entry : exifToWrite.entrySet()) {
            orignalExif.setAttribute(entry.getKey(), entry.getValue());
        }

        try {
            // An empty map still reaches this save. A failed save is logged, not thrown.
            orignalExif.saveAttributes();
        } catch (IOException e) {
            logger.error("cannot save exif attributes: " + e, null);
        }
    }
}
