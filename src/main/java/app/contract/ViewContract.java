package app.contract;

import androidx.lifecycle.z_2;

import mvp.AppView;

public interface ViewContract extends AppView {
    void dismissDialog();

    z_2 observeLoading();

    z_2 observeSuccess();

    z_2 observeScanProgress();

    z_2 observeError();

    z_2 observeCleanupResult();

    void hideLoading();

    /**
     * Takes a string resource id, not the text itself.
     */
    void showMessage(int resId);

    void showProgress(int percent);
}
