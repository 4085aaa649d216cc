package duplicatescan;

import android.content.Context;
import android.os.Environment;
import android.util.LongSparseArray;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.ThLogger;
import cleanstats.ScanPage;
import ora.lib.elvifen.model.FileInfo;

/**
 * Walks the shared storage for files that may have duplicates and tells files apart by the digest
 * of their content. Files are listed once, on the page at offset 0, then handed out in pages.
 */
public final class DuplicateFileFinder {
    public static final ThLogger logger = ThLogger.forClass(DuplicateFileFinder.class);
    public static final int PAGE_SIZE = 500;

    public final Context context;
    private List<File> files = new ArrayList<>();

    public DuplicateFileFinder(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The folder searched; the device's shared storage. */
    public File getRootDir() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * Adds the files of the page at offset to filesBySize, keyed by size. Empty and hidden files are
     * left out: they are not worth comparing.
     */
    public ScanPage scanFiles(Context context, int offset, LongSparseArray<List<FileInfo>> filesBySize) {
        if (offset == 0) {
            files = listFiles(getRootDir());
            logger.debug("Files to compare: " + files.size());
        }
        int end = Math.min(files.size(), offset + PAGE_SIZE);
        for (int i = offset; i < end; i++) {
            File file = files.get(i);
            long size = file.length();
            if (size <= 0) {
                continue;
            }
            FileInfo info = new FileInfo(size, file.lastModified(), file.getAbsolutePath(), file.getName(), getMimeType(file.getName()));
            List<FileInfo> sameSize = filesBySize.get(size);
            if (sameSize == null) {
                sameSize = new ArrayList<>();
                filesBySize.put(size, sameSize);
            }
            sameSize.add(info);
        }
        return new ScanPage(end < files.size(), end);
    }

    /** The files under root, without hidden files and folders. */
    public static List<File> listFiles(File root) {
        List<File> result = new ArrayList<>();
        if (root == null || !root.isDirectory()) {
            return result;
        }
        ArrayDeque<File> dirs = new ArrayDeque<>();
        dirs.add(root);
        while (!dirs.isEmpty()) {
            File[] children = dirs.poll().listFiles();
            if (children == null) {
                continue;
            }
            for (File child : children) {
                if (child.getName().startsWith(".")) {
                    continue;
                }
                if (child.isDirectory()) {
                    dirs.add(child);
                } else if (child.isFile()) {
                    result.add(child);
                }
            }
        }
        return result;
    }

    public static String getMimeType(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return mime != null ? mime : java.net.URLConnection.guessContentTypeFromName(name);
    }

    /** The MD5 of the file's content as hex, or null when it cannot be read. */
    public String getDigest(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format(Locale.ROOT, "%02x", b));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            logger.error("Failed to read " + path, e);
            return null;
        }
    }
}
