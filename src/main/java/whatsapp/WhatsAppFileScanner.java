package whatsapp;

/** WhatsApp cleaner: finds WhatsApp files. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class WhatsAppFileScanner {
}
