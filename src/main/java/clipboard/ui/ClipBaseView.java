/*
 * View contract for a clipboard screen: show progress or a message, take a ClipHistoryResult
 * through setPresenter, and give out its Context.
 */
package clipboard.ui;

import android.content.Context;

import mvpview.BaseView;

import clipboard.model.ClipHistoryResult;

public interface ClipBaseView extends BaseView {
    void showProgress();

    void setPresenter(ClipHistoryResult result);

    void showMessage(String message);

    Context getContext();

}
