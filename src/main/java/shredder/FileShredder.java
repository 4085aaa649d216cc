package shredder;

import android.content.Context;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.SecureRandom;

import app.core.ThLogger;
import settings.ShredSettings;

/**
 * Erases files so their content cannot be read back: every byte is overwritten (settings.passes
 * times, with random bytes or zeros) and flushed to the disk before the file is deleted.
 */
public final class FileShredder {
    public static final ThLogger LOG = new ThLogger(FileShredder.class.getSimpleName());
    private static final int BUFFER_SIZE = 64 * 1024;

    public final Context context;
    public final ShredSettings settings;
    /** Set to stop a run between two files. */
    public volatile boolean cancelled;

    public FileShredder(Context context, ShredSettings settings) {
        this.context = context.getApplicationContext();
        this.settings = settings;
    }

    /** Overwrites the first length bytes of the file; false when any write fails. */
    public static boolean overwriteFile(File file, long length, ShredSettings settings) {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rws")) {
            for (int pass = 0; pass < Math.max(1, settings.passes); pass++) {
                raf.seek(0);
                writePass(new PassWriter() {
                    @Override
                    public void write(byte[] buffer, int count) throws IOException {
                        raf.write(buffer, 0, count);
                    }
                }, length, settings);
                raf.getFD().sync();
            }
            return true;
        } catch (IOException e) {
            LOG.error("==> overwriteFile failed: " + e, null);
            return false;
        }
    }

    /** Overwrites the first length bytes behind an open descriptor; false when any write fails. */
    public static boolean overwriteDescriptor(FileDescriptor descriptor, long length, ShredSettings settings) {
        try {
            for (int pass = 0; pass < Math.max(1, settings.passes); pass++) {
                FileOutputStream out = new FileOutputStream(descriptor);
                out.getChannel().position(0);
                writePass(new PassWriter() {
                    @Override
                    public void write(byte[] buffer, int count) throws IOException {
                        out.write(buffer, 0, count);
                    }
                }, length, settings);
                out.flush();
                descriptor.sync();
            }
            return true;
        } catch (IOException e) {
            LOG.error("==> overwriteDescriptor failed: " + e, null);
            return false;
        }
    }

    private interface PassWriter {
        void write(byte[] buffer, int count) throws IOException;
    }

    private static void writePass(PassWriter writer, long length, ShredSettings settings) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        SecureRandom random = settings.randomData ? new SecureRandom() : null;
        long remaining = length;
        while (remaining > 0) {
            int count = (int) Math.min(buffer.length, remaining);
            if (random != null) {
                random.nextBytes(buffer);
            }
            writer.write(buffer, count);
            remaining -= count;
        }
    }
}
