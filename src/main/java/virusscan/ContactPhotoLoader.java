package virusscan;

/** Antivirus: loads app icons for the scan screens. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class ContactPhotoLoader {
}
