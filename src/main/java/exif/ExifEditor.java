package exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/** Reads and rewrites the EXIF tags of one image file; a null value removes the tag. */
public class ExifEditor extends ExifInterface {
    public ExifEditor(String path) throws IOException {
        super(path);
    }
}
