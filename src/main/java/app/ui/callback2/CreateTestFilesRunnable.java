/*
 * Seeds sample files under the device's external storage for developer testing. It walks six
 * static directory lists held by the developer activity and resolves each entry as a path relative
 * to Environment.getExternalStorageDirectory. For each file name it builds a File and passes it to
 * that activity's createTestFile. Five names go into each image, video, voice note, audio and
 * document directory, and one test.txt goes into each junk directory. The lists are only read, and
 * the file work runs on whatever thread calls run.
 */
package app.ui.callback2;

import android.os.Environment;

import java.io.File;
import java.util.Iterator;

import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerDeveloperActivity;

public final class CreateTestFilesRunnable implements Runnable {
    @Override
    public final void run() {
        // Entries are cast to String, so every list must hold only strings. A non-string entry
        // throws ClassCastException at the next call that returns it.
        Iterator imageDirIt = WhatsAppCleanerDeveloperActivity.imageDirs.iterator();
        while (imageDirIt.hasNext()) {
            // Each entry is a relative path: an entry a/b resolves to a/b beneath the storage
            // root.
            File imageDir = new File(Environment.getExternalStorageDirectory(), (String) imageDirIt.next());
            // Nothing here checks whether the file or its parent directory exists. What
            // createTestFile does in those cases decides the outcome.
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(imageDir, "test.jpg"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(imageDir, "test1.jpg"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(imageDir, "test2.jpg"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(imageDir, "test3.jpg"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(imageDir, "test4.jpg"));
        }
        Iterator videoDirIt = WhatsAppCleanerDeveloperActivity.videoDirs.iterator();
        while (videoDirIt.hasNext()) {
            File videoDir = new File(Environment.getExternalStorageDirectory(), (String) videoDirIt.next());
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(videoDir, "test.mp4"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(videoDir, "test1.mp4"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(videoDir, "test2.mp4"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(videoDir, "test3.mp4"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(videoDir, "test4.mp4"));
        }
        Iterator voiceNoteDirIt = WhatsAppCleanerDeveloperActivity.voiceNoteDirs.iterator();
        while (voiceNoteDirIt.hasNext()) {
            File voiceNoteDir = new File(Environment.getExternalStorageDirectory(), (String) voiceNoteDirIt.next());
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(voiceNoteDir, "test.opus"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(voiceNoteDir, "test1.opus"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(voiceNoteDir, "test2.opus"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(voiceNoteDir, "test3.opus"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(voiceNoteDir, "test4.opus"));
        }
        Iterator audioDirIt = WhatsAppCleanerDeveloperActivity.audioDirs.iterator();
        while (audioDirIt.hasNext()) {
            File audioDir = new File(Environment.getExternalStorageDirectory(), (String) audioDirIt.next());
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(audioDir, "test.mp3"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(audioDir, "test1.mp3"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(audioDir, "test2.mp3"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(audioDir, "test3.mp3"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(audioDir, "test4.mp3"));
        }
        Iterator documentDirIt = WhatsAppCleanerDeveloperActivity.documentDirs.iterator();
        while (documentDirIt.hasNext()) {
            File documentDir = new File(Environment.getExternalStorageDirectory(), (String) documentDirIt.next());
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(documentDir, "test.doc"));
            // Document directories get mixed extensions (doc, pdf, xml, doc, txt) rather than a
            // single type, so two of the five files share the .doc extension.
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(documentDir, "test1.pdf"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(documentDir, "test2.xml"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(documentDir, "test3.doc"));
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(documentDir, "test4.txt"));
        }
        Iterator junkDirIt = WhatsAppCleanerDeveloperActivity.allJunkDirs.iterator();
        while (junkDirIt.hasNext()) {
            // Junk directories get one test.txt per entry instead of five files.
            WhatsAppCleanerDeveloperActivity.createTestFile(new File(new File(Environment.getExternalStorageDirectory(), (String) junkDirIt.next()), "test.txt"));
        }
    }
}
