package screenshotview;

import java.util.ArrayList;

import mvpview.BaseView;

/** View side of the screenshot cleaner's main screen. */
public interface ScreenshotMainView extends BaseView {
    void showLoading();

    /** Shows the screenshot groups (by date) and the total size of the screenshots. */
    void loadScreenshotGroups(ArrayList groups, long totalSize);

    void showCleanProgress(int totalCount);

    void updateCleanProgress(int progress);

    void showCleanSuccessToast(int cleanedCount);
}
