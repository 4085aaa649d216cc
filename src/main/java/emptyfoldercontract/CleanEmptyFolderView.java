package emptyfoldercontract;

import mvpview.BaseView;

/** The clean screen of the empty folder cleaner: the cleaning animation, then the count. */
public interface CleanEmptyFolderView extends BaseView {
    void playCleanAnimation();

    void showCleanResult(int count);
}
