/*
 * Works in two stages. First it turns the uri into a file system path: document uris from the
 * downloads, external storage and media providers are decoded from their document id, other
 * content uris go through a data column query, and file uris use their own path. If that path
 * names an existing, writable regular file, the name and size come from the file and the type
 * comes from the content resolver. Otherwise the name and size come from the resolver's openable
 * columns or from a file uri's path, and the type is still taken from the uri. Failed path lookups
 * are logged and fall through to the second stage.
 */
package app.files;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import text.StringUtils;

import java.io.File;
import java.util.function.Function;

import app.core.ThLogger;
import app.ui.glide.FileIconLoader;
import filetypes.FileTypeUtils;
import shredding.PickedFileInfo;

/**
 * Maps a Uri to a PickedFileInfo, preferring a writable local file and otherwise using what the content
 * resolver reports.
 */
public final class UriToFileInfo implements Function
{
    /**
     * Used for the document check, the data column lookups and each content resolver call.
     */
    public final Context context;
    
    public UriToFileInfo(final Context context) {
        this.context = context;
    }
    
    @Override
    public final Object apply(final Object o) {
        final Uri uri = (Uri)o;
        final ThLogger log = FileIconLoader.LOG;
        final Context context = this.context;
        // Resolve a file system path for the uri first.
        String path = null;
        // A null uri leaves path null and skips both lookups below, so the returned PickedFileInfo has
        // no name, size or type set.
        if (uri == null) {
            log.debug("==> getPathFromUri : uri is null");
        }
        else if (DocumentsContract.isDocumentUri(context, uri)) {
            final String documentId = DocumentsContract.getDocumentId(uri);
            // The external storage and media cases read this split. For example,
            // primary:Download/a.txt gives primary and Download/a.txt.
            final String[] split = documentId.split(":");
            final String authority = uri.getAuthority();
            // An empty authority skips every path lookup, so only the fallback stage fills the
            // result.
            if (TextUtils.isEmpty(authority)) {
                log.debug("==> getPathFromUri : authority is empty");
            }
            else {
                switch (authority) {
                    case "com.android.providers.downloads.documents": {
                        // A raw: id already carries the path: raw:/sdcard/a.pdf gives
                        // /sdcard/a.pdf.
                        if (documentId.startsWith("raw:")) {
                            path = documentId.replaceFirst("raw:", "");
                            break;
                        }
                        String id;
                        // The part after the colon is the row id: abc:42 gives 42, a plain 42
                        // stays 42, and abc: splits to one element, which leaves id null.
                        if (documentId.contains(":")) {
                            final String[] idParts = documentId.split(":");
                            if (idParts.length > 1) {
                                id = idParts[1];
                            }
                            else {
                                id = null;
                            }
                        }
                        else {
                            id = documentId;
                        }
                        // Only an optionally signed run of digits reaches Long.parseLong. That id
                        // is appended to the public downloads uri, and the row's data column
                        // becomes the path.
                        if (id != null && id.matches("^-?\\d+$")) {
                            path = FileIconLoader.getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(id)), null, null);
                            break;
                        }
                        // A non-numeric id ends with path null and an error log, so the fallback
                        // stage decides the result.
                        log.error("Fail to parse the uri into a path: " + uri + ", docId: " + documentId, null);
                        break;
                    }
                    case "com.android.externalstorage.documents": {
                        final String volume = split[0];
                        String relativePath = "";
                        if (split.length > 1) {
                            relativePath = split[1];
                        }
                        // The primary volume maps to the external storage directory, and any other
                        // volume goes under /storage: 1234-ABCD:DCIM/x.jpg gives
                        // /storage/1234-ABCD/DCIM/x.jpg. A volume with no relative part yields a
                        // directory path, which fails the later isFile check.
                        if ("primary".equalsIgnoreCase(volume)) {
                            path = Environment.getExternalStorageDirectory() + "/" + relativePath;
                            break;
                        }
                        path = StringUtils.concat("/storage/", volume, "/", relativePath);
                        break;
                    }
                    case "com.android.providers.media.documents": {
                        // The type prefix picks the MediaStore table, and the part after the colon
                        // is the row id. For example, image:17 queries the images table with _id
                        // 17. An unknown type uses the generic external files table.
                        final String mediaType = split[0];
                        final String mediaId = split[1];
                        final Uri contentUri;
                        switch (mediaType) {
                            case "audio":
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                break;
                            case "image":
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                break;
                            case "video":
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                break;
                            default:
                                contentUri = MediaStore.Files.getContentUri("external");
                                break;
                        }
                        path = FileIconLoader.getDataColumn(context, contentUri, "_id=?", new String[] { mediaId });
                        break;
                    }
                    default:
                        log.debug("==> getPathFromUri : fail to get path from uri");
                        break;
                }
            }
        }
        else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Other content uris are queried for their data column directly, with no selection.
            path = FileIconLoader.getDataColumn(context, uri, null, null);
        }
        else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        else {
            log.debug("==> getPathFromUri : fail to get path from uri");
        }
        // The info starts with the uri even when it is null, so every return carries an info
        // object.
        final PickedFileInfo fileInfo = new PickedFileInfo(uri);
        if (!TextUtils.isEmpty(path)) {
            final File file = new File(path);
            // All three checks must pass. A read-only file goes to the fallback, which can still
            // fill name and size but never sets file.
            if (file.exists() && file.isFile() && file.canWrite()) {
                fileInfo.file = file;
                fileInfo.name = file.getName();
                fileInfo.size = file.length();
                // This MIME type is used when the resolver reports none.
                String type = "*/*";
                if (uri != null) {
                    final String resolvedType = context.getContentResolver().getType(uri);
                    if (resolvedType != null) {
                        type = resolvedType;
                    }
                }
                fileInfo.type = FileTypeUtils.getFileType(type);
                return fileInfo;
            }
        }
        // No writable local file: fall back to what the content resolver reports.
        if (uri != null) {
            final String resolvedType = context.getContentResolver().getType(uri);
            fileInfo.type = FileTypeUtils.getFileType(resolvedType != null ? resolvedType : "*/*");
            // Only the exact lowercase schemes content and file fill the name and size. Any other
            // scheme keeps just the type.
            if ("content".equals(uri.getScheme())) {
                // Try-with-resources closes the cursor. Only the first row is read, and a missing
                // column (index -1) leaves that field unset.
                try (final Cursor query = context.getContentResolver().query(uri, null, null, null, null)) {
                    if (query != null && query.moveToFirst()) {
                        final int nameIndex = query.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        final int sizeIndex = query.getColumnIndex(OpenableColumns.SIZE);
                        if (nameIndex != -1) {
                            fileInfo.name = query.getString(nameIndex);
                        }
                        if (sizeIndex != -1) {
                            fileInfo.size = query.getLong(sizeIndex);
                        }
                    }
                }
            }
            else if ("file".equals(uri.getScheme())) {
                final String filePath = uri.getPath();
                if (!TextUtils.isEmpty(filePath)) {
                    final File localFile = new File(filePath);
                    // No writability check applies here, so a read-only file still reports its
                    // name and size.
                    if (localFile.exists() && localFile.isFile()) {
                        fileInfo.name = localFile.getName();
                        fileInfo.size = localFile.length();
                    }
                }
            }
        }
        // Null uris, failed lookups and non-writable files all end here. Fields that nothing
        // supplied stay unset.
        return fileInfo;
    }
}
