/*
 * Chooses an icon for a picked file and feeds it into an ImageView, and separately reads a file
 * path column through a content resolver. loadIcon maps fileInfo.type to a drawable resource.
 * Types 9 and 12 pass the file's uri into the c_2 call chain along with a resource, while every
 * other type passes only a resource id. getDataColumn does not depend on loadIcon and reads one
 * column from the first matching row.
 */
package app.ui.glide;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ImageView;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;

import com.bumptech.glide.c_2;

import shredding.PickedFileInfo;

public final class FileIconLoader {
    public static final ThLogger LOG = ThLogger.forClass(FileIconLoader.class);

    public static void loadIcon(PickedFileInfo fileInfo, ImageView loadTo) {
        Context context = loadTo.getContext();
        // Without a context nothing can be loaded, so the method returns and leaves the view
        // unchanged.
        if (context == null) {
            return;
        }

        Uri uri = fileInfo.uri;

        final int iconResId;
        // The cases are not in numeric order. Each listed type has its own drawable, and unlisted
        // values such as 3 get the default icon.
        switch (fileInfo.type) {
            case 1:
                iconResId = R.drawable.ic_vector_doc_apk;
                break;
            case 2:
                iconResId = R.drawable.ic_vector_doc_audio;
                break;
            case 4:
                iconResId = R.drawable.ic_vector_doc_source_code;
                break;
            case 5:
                iconResId = R.drawable.ic_vector_doc_archieve;
                break;
            case 7:
                iconResId = R.drawable.ic_vector_doc_event;
                break;
            case 6:
                iconResId = R.drawable.ic_vector_doc_contact;
                break;
            case 8:
                iconResId = R.drawable.ic_vector_doc_font;
                break;
            case 9:
                // Type 9 passes the uri as well as a resource, then returns so that the shared
                // call at the end is not also applied to the same view.
                c_2.b(context).c(context).m(uri).c().s(R.drawable.ic_vector_doc_image).N(loadTo);
                return;
            case 10:
                iconResId = R.drawable.ic_vector_doc_pdf;
                break;
            case 11:
                iconResId = R.drawable.ic_vector_doc_txt;
                break;
            case 12:
                // Type 12 follows the same uri path as type 9, but with the video drawable.
                c_2.b(context).c(context).m(uri).c().s(R.drawable.ic_vector_doc_video).N(loadTo);
                return;
            case 13:
                iconResId = R.drawable.ic_vector_doc_word;
                break;
            case 14:
                iconResId = R.drawable.ic_vector_doc_excel;
                break;
            case 15:
                iconResId = R.drawable.ic_vector_doc_ppt;
                break;
            default:
                iconResId = R.drawable.ic_vector_doc_default;
                break;

        }

        // This line is reached by every type except 9 and 12.
        c_2.b(context).c(context).o(iconResId).N(loadTo);
    }

    /**
     * Returns the _data value of the first row. It returns null when the query gives no cursor, no
     * rows, no such column, or throws any exception; the exception is logged rather than rethrown.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = "_data";
        String[] projection = {column};
        // try-with-resources closes the cursor on every path, including the return and the catch;
        // a null cursor is simply not closed.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            String string = null;
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when _data is missing from
                // the result, and the catch below turns that into null.
                string = cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
            return string;
        } catch (Exception e) {
            String message = e.toString();
            LOG.error("==> " + "getDataColumn : " + message, null);
            return null;
        }
    }
}
