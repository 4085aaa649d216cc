/*
 * View contract for choosing files to shred: it shows loading, then either the picked files or an
 * empty view, and exposes its Context.
 */
package quanonex.view;

import android.content.Context;

import java.util.List;

import shredding.PickedFileInfo;

import mvpview.BaseView;

public interface ShredFileView extends BaseView {
    void showFileList(List<PickedFileInfo> fileList);

    void showEmptyView();

    Context getContext();

    void showLoading();
}
