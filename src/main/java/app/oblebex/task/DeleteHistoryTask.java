/*
 * Deletes one browser_history row by its id, then pushes the url onto the presenter's urlSubject
 * so that its subscribers receive it again.
 */
package app.oblebex.task;

import android.database.sqlite.SQLiteDatabase;

import ora.lib.oblebex.ui.presenter.WebBrowserEditUrlPresenter;

public final class DeleteHistoryTask implements Runnable {

    public final WebBrowserEditUrlPresenter presenter;
    public final long historyId;
    public final String url;

    public DeleteHistoryTask(WebBrowserEditUrlPresenter presenter, long historyId, String url) {
        this.presenter = presenter;
        this.historyId = historyId;
        this.url = url;
    }

    @Override
    public final void run() {
        WebBrowserEditUrlPresenter presenter = this.presenter;
        SQLiteDatabase writableDatabase = presenter.historyStore.historyStore.helper.getWritableDatabase();
        String[] whereArgs = new String[1];
        whereArgs[0] = String.valueOf(historyId);
        // delete returns the number of removed rows. Zero means no row had this id; that is
        // logged, and the url is still emitted below.
        if (writableDatabase.delete("browser_history", "_id=?", whereArgs) <= 0) {
            WebBrowserEditUrlPresenter.logger.error("Fail to delete browser history, historyId: " + historyId, null);
        }
        presenter.urlSubject.onNext(url);
    }
}
