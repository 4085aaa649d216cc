package screenshotcontract;

import java.util.ArrayList;

import mvp.AppView;

/** Presenter side of the screenshot cleaner's main screen. */
public interface ScreenshotMainPresenterContract extends AppView {
    void loadScreenshots(boolean fromCache);

    void deleteScreenshots(ArrayList screenshots);
}
