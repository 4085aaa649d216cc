package whatsappbackup;

/** WhatsApp cleaner: backups. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class WhatsAppBackupHelper {
}
