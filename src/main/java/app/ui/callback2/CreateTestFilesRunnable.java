package app.ui.callback2;

import android.os.Environment;

import java.io.File;
import java.util.Iterator;

import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerDeveloperActivity;

/**
 * Fills every directory list of WhatsAppCleanerDeveloperActivity with dummy files. Each entry is a
 * path relative to the external storage root. Image, video, voice, audio and document directories
 * get five files each, other directories one. For example, 2 image directories yield 10 jpg files.
 */
public final class CreateTestFilesRunnable implements Runnable {
    @Override
    public final void run() {
        // Entries are cast to String; a non-String element throws ClassCastException and stops the
        // remaining categories.
        Iterator it = WhatsAppCleanerDeveloperActivity.imageDirs.iterator();
        while (it.hasNext()) {
            // The storage root is fetched again for every entry.
            File file = new File(Environment.getExternalStorageDirectory(), (String) it.next());
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file, "test.jpg"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file, "test1.jpg"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file, "test2.jpg"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file, "test3.jpg"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file, "test4.jpg"));
        }
        // Same five-name pattern as the images; only the extension differs per category.
        Iterator it2 = WhatsAppCleanerDeveloperActivity.videoDirs.iterator();
        while (it2.hasNext()) {
            File file2 = new File(Environment.getExternalStorageDirectory(), (String) it2.next());
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file2, "test.mp4"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file2, "test1.mp4"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file2, "test2.mp4"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file2, "test3.mp4"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file2, "test4.mp4"));
        }
        Iterator it3 = WhatsAppCleanerDeveloperActivity.voiceNoteDirs.iterator();
        while (it3.hasNext()) {
            File file3 = new File(Environment.getExternalStorageDirectory(), (String) it3.next());
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file3, "test.opus"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file3, "test1.opus"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file3, "test2.opus"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file3, "test3.opus"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file3, "test4.opus"));
        }
        Iterator it4 = WhatsAppCleanerDeveloperActivity.audioDirs.iterator();
        while (it4.hasNext()) {
            File file4 = new File(Environment.getExternalStorageDirectory(), (String) it4.next());
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file4, "test.mp3"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file4, "test1.mp3"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file4, "test2.mp3"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file4, "test3.mp3"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file4, "test4.mp3"));
        }
        // Documents mix extensions: .doc twice, and .pdf, .xml and .txt once each.
        Iterator it5 = WhatsAppCleanerDeveloperActivity.documentDirs.iterator();
        while (it5.hasNext()) {
            File file5 = new File(Environment.getExternalStorageDirectory(), (String) it5.next());
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file5, "test.doc"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file5, "test1.pdf"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file5, "test2.xml"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file5, "test3.doc"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(file5, "test4.txt"));
        }
        // Other directories get only a single test.txt.
        Iterator it6 = WhatsAppCleanerDeveloperActivity.allJunkDirs.iterator();
        while (it6.hasNext()) {
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(new File(Environment.getExternalStorageDirectory(), (String) it6.next()), "test.txt"));
        }
    }
}
