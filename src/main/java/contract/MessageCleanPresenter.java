package contract;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import mvp.AppView;

/**
 * Presenter side of the WhatsApp cleaner's file list: groups a category's files by day, and moves
 * the chosen files into the recycle bin.
 */
public interface MessageCleanPresenter extends AppView {
    /** Groups the files by the day they were last changed; the view gets showGroupMessages. */
    void groupJunkFiles(ArrayList files);

    /** Moves the selected files of these groups into the recycle bin. */
    void scanJunkMessages(List groups, HashSet selectedFiles);

    default void loadGroupMessages(ArrayList files) {
        groupJunkFiles(files);
    }

    default void cleanMessages(List groups, HashSet selectedFiles) {
        scanJunkMessages(groups, selectedFiles);
    }
}
