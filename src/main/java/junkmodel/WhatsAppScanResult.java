package junkmodel;

import java.util.ArrayList;

/**
 * What a WhatsApp scan found: one JunkCategory per category, in the order junk, video, image,
 * voice, audio, document, and the size of them all.
 */
public class WhatsAppScanResult {
    /** Which scan this is (0 for the full scan). */
    public final int scanId;
    public ArrayList<JunkCategory> categories = new ArrayList<>();
    public long totalSize;

    public WhatsAppScanResult(int scanId) {
        this.scanId = scanId;
    }
}
