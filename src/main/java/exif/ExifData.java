package exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/** The EXIF tags of one image file, read once when opened; tags can be changed and saved back. */
public class ExifData extends ExifInterface {
    public ExifData(String path) throws IOException {
        super(path);
    }

    /** The EXIF orientation value (1 = upright) or 1 when the tag is missing. */
    public int getOrientation() {
        return getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    }
}
