/*
 * Routes a choice from an action menu for one clip record to the activity's presenter: an event
 * with id 1 deletes that record, and any other id selects it. The activity and the record are
 * fixed at construction.
 */
package ora.lib.clipboardmanager.ui.activity;


import ora.lib.clipboardmanager.model.ClipContent;

import actionmenu.ActionHandler;

public final class ClipContentActionHandler implements ActionHandler.ActionListener {
    public final ClipboardManagerActivity activityHolder;
    public final ClipContent clipContent;

    public ClipContentActionHandler(ClipboardManagerActivity activityHolder, ClipContent clipContent) {
        this.activityHolder = activityHolder;
        this.clipContent = clipContent;
    }

    @Override
    public void onActionSelected(ActionHandler.ActionEvent event) {
        if (event.id == 1) {
            activityHolder.presenterDelegate.getPresenter().onItemDeleted(clipContent);
        } else {
            activityHolder.presenterDelegate.getPresenter().onItemSelected(clipContent);
        }
    }
}
