/*
 * Declares the callbacks through which the recycle bin screen shows its screenshot groups and the
 * progress of deleting and restoring them. Each progress dialog is given its total count when it
 * opens.
 */
package screenshotcontract;

import java.util.List;

import mvpview.BaseView;
import screenshotrecyclebin.ScreenshotGroup;

/** View side of the screenshot recycle bin screen. */
public interface ScreenshotRecycleBinView extends BaseView {
    void showScreenshots(List<ScreenshotGroup> screenshots);

    void showDeleteProgressDialog(int totalCount);

    void updateDeleteProgress(int progress);

    void dismissDeleteProgressDialog();

    void showRestoreProgressDialog(int totalCount);

    void updateRestoreProgress(int progress);

    void onRestoreDone(int restoredCount);
}
