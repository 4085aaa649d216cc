package whatsappui;

/** WhatsApp cleaner: the file list. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class WhatsAppFileAdapter {
}
