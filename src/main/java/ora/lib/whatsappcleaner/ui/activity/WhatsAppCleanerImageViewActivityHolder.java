/*
 * Holds one WhatsAppCleanerImageViewActivity reference in a final field that is set once, at
 * construction.
 */
package ora.lib.whatsappcleaner.ui.activity;

public final class WhatsAppCleanerImageViewActivityHolder {
    public final WhatsAppCleanerImageViewActivity activity;

    public WhatsAppCleanerImageViewActivityHolder(WhatsAppCleanerImageViewActivity activity) {
        this.activity = activity;
    }
}
