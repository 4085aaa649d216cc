/*
 * View contract for a bookmark list screen: a presenter drives it with add, update, remove and
 * open calls on single ScanStatus entries, whole-list display through showBookmarks, selection and
 * edit-mode toggles, and progress and message display.
 */
package browser;

import android.content.Context;

import java.util.Vector;

import mvpview.BaseView;

import app.wifi.scan.ScanStatus;

public interface BookmarkListView extends BaseView {

    void onBackPressed2();

    void addBookmark(ScanStatus scanStatus);

    void dismissDialog();

    void removeBookmark(ScanStatus scanStatus);

    Context getContext();

    void updateBookmark(ScanStatus scanStatus);

    void openBookmark(ScanStatus scanStatus);

    void finish2();
    void showMessage(String message);
    void selectAll();
    void deselectAll();
    void setEditMode(boolean z);
    void showProgress();
    void showBookmarks(Vector vector);
}
