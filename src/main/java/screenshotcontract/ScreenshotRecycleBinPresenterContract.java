package screenshotcontract;

import java.util.ArrayList;

import mvp.AppView;

/** Presenter side of the screenshot recycle bin screen. */
public interface ScreenshotRecycleBinPresenterContract extends AppView {
    void loadRecycledScreenshots(boolean fromCache);

    void deleteScreenshots(ArrayList screenshots);

    void restoreScreenshots(ArrayList screenshots);

    /** The restore button's action on the selected screenshots. */
    default void processSelected(ArrayList screenshots) {
        restoreScreenshots(screenshots);
    }
}
