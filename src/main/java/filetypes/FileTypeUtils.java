/*
 * Maps a MIME type to one of the kind codes below, and each kind to its icon resource. getFileType
 * lower-cases the type and tests it against fixed rules in order, returning the first match, so
 * the order of the rules decides overlaps. getFileIcon passes the result of getFileType to
 * getFileIconRes. queryOptionMap gives the MIME prefix that a media query uses for four of the
 * kinds.
 */
package filetypes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.ArrayMap;

import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import java.util.Locale;

/**
 * Sorts files into kinds by MIME type. The codes: 1 APK, 2 audio, 3 unknown, 4 source code,
 * 5 archive, 6 contact, 7 calendar event, 8 font, 9 image, 10 PDF, 11 plain text, 12 video,
 * 13 Word, 14 Excel, 15 PowerPoint, 16 any other type.
 */
public final class FileTypeUtils {
    public static final int TYPE_APK = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_UNKNOWN = 3;
    public static final int TYPE_SOURCE_CODE = 4;
    public static final int TYPE_ARCHIVE = 5;
    public static final int TYPE_CONTACT = 6;
    public static final int TYPE_EVENT = 7;
    public static final int TYPE_FONT = 8;
    public static final int TYPE_IMAGE = 9;
    public static final int TYPE_PDF = 10;
    public static final int TYPE_TEXT = 11;
    public static final int TYPE_VIDEO = 12;
    public static final int TYPE_WORD = 13;
    public static final int TYPE_EXCEL = 14;
    public static final int TYPE_PPT = 15;
    public static final int TYPE_OTHER = 16;

    /** The MIME-type prefix that a media query selects for each kind that has one. */
    public static final ArrayMap<Integer, String> queryOptionMap = new ArrayMap<>();

    static {
        // Only image, video, audio and APK have entries, so looking up any other kind gives null.
        queryOptionMap.put(TYPE_IMAGE, "image/");
        queryOptionMap.put(TYPE_VIDEO, "video/");
        queryOptionMap.put(TYPE_AUDIO, "audio/");
        queryOptionMap.put(TYPE_APK, "application/vnd.android.package-archive");
    }

    private FileTypeUtils() {
    }

    /**
     * Exact matches and prefixes are tested first, then substrings. An office type such as
     * "application/vnd.openxmlformats-officedocument.wordprocessingml.document" contains "xml",
     * but the Word rule catches it before the source-code rule is reached.
     */
    public static int getFileType(String mimeType) {
        if (mimeType == null || mimeType.isEmpty() || "*/*".equals(mimeType)) {
            return TYPE_UNKNOWN;
        }
        // Locale.ROOT keeps the lower-casing the same in every user locale: "IMAGE/PNG" becomes
        // "image/png" and returns 9.
        String mime = mimeType.toLowerCase(Locale.ROOT);
        if (mime.equals("application/vnd.android.package-archive")) {
            return TYPE_APK;
        }
        if (mime.startsWith("image/")) {
            return TYPE_IMAGE;
        }
        if (mime.startsWith("video/")) {
            return TYPE_VIDEO;
        }
        if (mime.startsWith("audio/")) {
            return TYPE_AUDIO;
        }
        if (mime.equals("application/pdf")) {
            return TYPE_PDF;
        }
        // This is tested before the general "text/" rule, so plain text gets 11 rather than source
        // code.
        if (mime.equals("text/plain")) {
            return TYPE_TEXT;
        }
        if (mime.contains("msword") || mime.contains("wordprocessingml")) {
            return TYPE_WORD;
        }
        if (mime.contains("ms-excel") || mime.contains("spreadsheetml")) {
            return TYPE_EXCEL;
        }
        if (mime.contains("ms-powerpoint") || mime.contains("presentationml")) {
            return TYPE_PPT;
        }
        // These are substring tests: "application/x-tar" and "application/x-rar-compressed" both
        // give 5.
        if (mime.contains("zip") || mime.contains("rar") || mime.contains("7z") || mime.contains("tar")
                || mime.contains("gzip") || mime.contains("compressed")) {
            return TYPE_ARCHIVE;
        }
        // "text/x-vcard" here and "text/calendar" just below are checked ahead of the "text/"
        // prefix rule, which would otherwise make them source code.
        if (mime.contains("vcard")) {
            return TYPE_CONTACT;
        }
        if (mime.equals("text/calendar")) {
            return TYPE_EVENT;
        }
        if (mime.startsWith("font/") || mime.contains("font")) {
            return TYPE_FONT;
        }
        // Any text subtype not matched above counts as source code, as does any type naming
        // javascript, json or xml, such as "application/json".
        if (mime.startsWith("text/") || mime.contains("javascript") || mime.contains("json") || mime.contains("xml")) {
            return TYPE_SOURCE_CODE;
        }
        return TYPE_OTHER;
    }

    /** The icon of the file's kind. */
    public static Drawable getFileIcon(Context context, String mimeType) {
        return ContextCompat.getDrawable(context, getFileIconRes(getFileType(mimeType)));
    }

    /**
     * Takes a kind code, not a MIME type. Codes with no case of their own, including 3 (unknown)
     * and 16 (other), get the default icon.
     */
    public static int getFileIconRes(int type) {
        switch (type) {
            case TYPE_APK:
                return R.drawable.ic_vector_doc_apk;
            case TYPE_AUDIO:
                return R.drawable.ic_vector_doc_audio;
            case TYPE_SOURCE_CODE:
                return R.drawable.ic_vector_doc_source_code;
            case TYPE_ARCHIVE:
                return R.drawable.ic_vector_doc_archieve;
            case TYPE_CONTACT:
                return R.drawable.ic_vector_doc_contact;
            case TYPE_EVENT:
                return R.drawable.ic_vector_doc_event;
            case TYPE_FONT:
                return R.drawable.ic_vector_doc_font;
            case TYPE_IMAGE:
                return R.drawable.ic_vector_doc_image;
            case TYPE_PDF:
                return R.drawable.ic_vector_doc_pdf;
            case TYPE_TEXT:
                return R.drawable.ic_vector_doc_txt;
            case TYPE_VIDEO:
                return R.drawable.ic_vector_doc_video;
            case TYPE_WORD:
                return R.drawable.ic_vector_doc_word;
            case TYPE_EXCEL:
                return R.drawable.ic_vector_doc_excel;
            case TYPE_PPT:
                return R.drawable.ic_vector_doc_ppt;
            default:
                return R.drawable.ic_vector_doc_default;
        }
    }
}
