package whatsapp;

/** WhatsApp cleaner: deletes WhatsApp junk. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class WhatsAppJunkCleaner {
}
