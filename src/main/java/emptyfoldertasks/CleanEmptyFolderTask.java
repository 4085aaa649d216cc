package emptyfoldertasks;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;
import java.util.List;

import app.async.AsyncTaskBase;
import app.core.ThLogger;
import emptyfoldermodel.FileEntry;

/**
 * Deletes the chosen empty folders on a background thread; a folder that is no longer empty is
 * kept. Folders known by a content uri (document API) are deleted through the document provider.
 * The result is the number deleted. Its {@link #listener} is told on the main thread.
 */
public final class CleanEmptyFolderTask extends AsyncTaskBase<Void, Integer, Integer> {
    public static final ThLogger LOG = new ThLogger(CleanEmptyFolderTask.class.getSimpleName());

    public final Context appContext;
    public final List<FileEntry> folders;
    public Listener listener;

    public CleanEmptyFolderTask(Context context, List<FileEntry> folders) {
        this.appContext = context.getApplicationContext();
        this.folders = folders;
    }

    @Override
    public void onPreRun() {
        if (listener != null) {
            listener.onCleanStart(folders.size());
        }
    }

    @Override
    public Integer runInBackground(Void... params) {
        int deleted = 0;
        for (FileEntry entry : folders) {
            if (isCancelled()) {
                break;
            }
            if (entry.path == null) {
                continue;
            }
            try {
                if (entry.isUri) {
                    Uri uri = Uri.parse(entry.path);
                    if (isEmptyDocumentFolder(uri)
                            && DocumentsContract.deleteDocument(appContext.getContentResolver(), uri)) {
                        deleted++;
                    }
                } else {
                    File folder = new File(entry.path);
                    String[] children = folder.list();
                    if (folder.isDirectory() && (children == null || children.length == 0) && folder.delete()) {
                        deleted++;
                    }
                }
            } catch (Exception e) {
                LOG.error("Failed to delete " + entry.path, e);
            }
        }
        return deleted;
    }

    private boolean isEmptyDocumentFolder(Uri uri) {
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        try (Cursor cursor = appContext.getContentResolver().query(childrenUri,
                new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null)) {
            return cursor != null && cursor.getCount() == 0;
        }
    }

    @Override
    public void onPostRun(Integer deletedCount) {
        if (listener != null) {
            listener.onCleanComplete(deletedCount);
        }
    }

    /** Told how the cleaning goes; each method does nothing unless overridden. */
    public interface Listener {
        default void onCleanStart(int total) {
        }

        default void onCleanComplete(int deletedCount) {
        }
    }
}
