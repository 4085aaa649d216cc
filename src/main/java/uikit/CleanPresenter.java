package uikit;

/** A presenter whose screen has a clean button: onPerformClean() starts cleaning what is selected. */
public interface CleanPresenter {
    void onPerformClean();
}
