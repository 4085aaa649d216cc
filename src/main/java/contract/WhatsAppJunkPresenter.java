package contract;

import junkmodel.JunkCategory;
import mvp.AppView;

/** Presenter side of the WhatsApp cleaner's main screen: scans the folders, cleans the junk. */
public interface WhatsAppJunkPresenter extends AppView {
    void startScan();

    /** Deletes the category's files and scans again. */
    void cleanFiles(JunkCategory category);

    default void scanJunkFiles() {
        startScan();
    }

    default void onCleanClicked(JunkCategory category) {
        cleanFiles(category);
    }
}
