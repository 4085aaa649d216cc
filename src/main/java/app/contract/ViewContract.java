/*
 * A view contract that exposes loading, success, scan-progress, error and cleanup-result states as
 * LiveData, plus calls for dialogs, messages and progress.
 */
package app.contract;

import androidx.lifecycle.MutableLiveData;

import mvp.AppView;

public interface ViewContract extends AppView {
    void dismissDialog();

    MutableLiveData observeLoading();

    MutableLiveData observeSuccess();

    MutableLiveData observeScanProgress();

    MutableLiveData observeError();

    MutableLiveData observeCleanupResult();

    void hideLoading();

    void showMessage(int resId);

    void showProgress(int percent);
}
