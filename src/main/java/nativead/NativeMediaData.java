package nativead;

/** The media (image or video) of a native ad, as a native ad's media view holds it. */
public interface NativeMediaData {
}
