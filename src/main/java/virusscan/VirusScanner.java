package virusscan;

/** Antivirus: the scan engine entry. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class VirusScanner {
}
