package contract;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import junkmodel.JunkFileGroup;
import mvpview.BaseView;

/**
 * View side of the WhatsApp cleaner's file list (one category's files grouped by day). The tasks
 * tell it under the names onGroupStart / showGroups / updateGroups, which lead to the screen's
 * calls.
 */
public interface JunkView extends BaseView {
    void showGroupMessagesStart(String taskId);

    void showGroupMessages(List<JunkFileGroup> groups);

    /** The groups left after a clean. */
    void showCleanComplete(ArrayList groups);

    default void onGroupStart(String taskId) {
        showGroupMessagesStart(taskId);
    }

    default void showGroups(List<JunkFileGroup> groups) {
        showGroupMessages(groups);
    }

    default void updateGroups(ArrayList groups) {
        showCleanComplete(groups);
    }

    /** Ids of cleaned messages; the screen learns the result through updateGroups instead. */
    default void deleteJunkMessage(HashSet<String> ids) {
    }

    /** Names of emptied groups; the screen learns the result through updateGroups instead. */
    default void notifyGroupDelete(HashSet<String> groupNames) {
    }
}
