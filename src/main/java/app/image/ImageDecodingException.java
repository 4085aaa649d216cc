package app.image;

/** Thrown when image data cannot be decoded into a bitmap. */
public class ImageDecodingException extends Exception {
    public ImageDecodingException(String message, Throwable cause) {
        super(message, cause);
    }

    public ImageDecodingException(Throwable cause) {
        super(cause);
    }
}
