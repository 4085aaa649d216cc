/*
 * View contract for the shred screen. A presenter can push the file list, read the current
 * ShredFilePresenter.State, switch between the initial, deleting and result displays, or cancel.
 */
package quanonex.view;

import java.util.List;

import ora.lib.quanonex.ui.presenter.ShredFilePresenter;

import shredmodel.ShredFileInfo;

import mvp.AppView;

public interface ShredFileStateView extends AppView {
    void setFileList(List<ShredFileInfo> fileList);

    ShredFilePresenter.State getCurrentState();

    void showDeleting();

    void showResult();

    void showInitialState();

    void cancelShred();
}
