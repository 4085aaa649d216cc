/*
 * View contract for a media list screen, covering empty, error, progress, list, count and message
 * states, plus a Context getter.
 */
package app.ui.contract;

import android.content.Context;

import java.util.ArrayList;

import mvpview.BaseView;

public interface PrimaryViewContract extends BaseView {

    Context getContext();

    void showEmpty();

    void showError(int errorCode, String errorMsg);

    void showProgress(int progress);

    void showList(ArrayList mediaItems);

    void hideContent();

    void showMessage(int messageId, String duplicatedFiles);

    void showCount(int size);
}
