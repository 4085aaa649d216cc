/*
 * Reads every stored clip from the clip_content table, newest first, and splits the rows into a
 * current clip and a history list for the presenter. The newest row becomes the current clip only
 * if its text equals the text now on the clipboard. Otherwise the live clipboard text becomes a
 * new current clip that has no row id, and every stored row goes to history. The input value is
 * not used.
 */
package clipboard.history;

import android.database.Cursor;
import android.text.TextUtils;

import clipboard.ClipboardDao;
import clipboard.controller.AppUsageTracker;
import clipboard.model.ClipHistoryResult;

import ora.lib.clipboardmanager.model.ClipContent;
import ora.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter;

import reactive.MapFunction;

public final class ClipHistoryLoader implements MapFunction {
    public final ClipboardManagerPresenter presenter;

    public ClipHistoryLoader(ClipboardManagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object obj) {
        AppUsageTracker clipboardHelper = this.presenter.clipboardHelper;
        clipboardHelper.getClass();
        ClipHistoryResult result = new ClipHistoryResult();
        // Rows are sorted by timestamp descending, so the first row is the newest clip.
        Cursor query = new ClipboardDao(clipboardHelper.context).database.getReadableDatabase().query("clip_content", null, null, null, null, null, "timestamp DESC");
        int columnIndex = query.getColumnIndex("timestamp");
        int columnIndex2 = query.getColumnIndex("text");
        try {
            // With an empty table this block is skipped, and the result is returned as
            // constructed, with nothing added.
            if (query != null && query.moveToFirst()) {
                int columnIndex3 = query.getColumnIndex("_id");
                // A missing _id column stops the load with IllegalArgumentException, which the
                // catch below rethrows after closing the cursor.
                if (columnIndex3 < 0) {
                    throw new IllegalArgumentException("No Column:_id");
                }
                long id = query.getLong(columnIndex3);
                long timestamp = query.getLong(columnIndex);
                String text = query.getString(columnIndex2);
                ClipContent clipContent = new ClipContent(id, timestamp, text);
                // The newest stored clip counts as current only while it still matches the clipboard.
                String copiedText;
                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(copiedText = clipboardHelper.getClipText()) && copiedText.equals(text)) {
                    result.currentText = text;
                    result.currentClip = clipContent;
                } else {
                    String clipText = clipboardHelper.getClipText();
                    result.currentText = clipText;
                    // This clip is built with the two-argument constructor, with no row id, and is
                    // stamped with the current time.
                    result.currentClip = new ClipContent(System.currentTimeMillis(), clipText);
                    result.historyClips.add(clipContent);
                }
                // Each remaining row is appended to history, which keeps the newest-first order.
                while (query != null && query.moveToNext()) {
                    int columnIndex4 = query.getColumnIndex("_id");
                    if (columnIndex4 < 0) {
                        throw new IllegalArgumentException("No Column:_id");
                    }
                    result.historyClips.add(new ClipContent(query.getLong(columnIndex4), query.getLong(columnIndex), query.getString(columnIndex2)));
                }
            }
        } catch (Throwable throwable) {
            if (query != null) {
                try {
                    query.close();
                } catch (Throwable closeError) {
                    throwable.addSuppressed(closeError);
                }
            }
            throw throwable;
        }
        // On the normal path the cursor is closed here, after every row has been read.
        if (query != null) {
            query.close();
        }
        return result;
    }
}
