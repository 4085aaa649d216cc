/*
 * Shared click listener whose clickType picks an action on the stored target. The actions are
 * starting a pattern update through a presenter, toggling select-all on the break-in alert list,
 * or forwarding to the junk scan action button. The select-all case keeps the adapter's
 * selectedAlerts map, its listener and the checkbox in step: it edits the map, refreshes the list,
 * reports that same map to the listener, and then writes the new check state.
 */
package app.bridge;

import android.view.View;

import com.inmobi.media.Ug;
import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import app.applock.list.BreakInAlertAdapter;

import applock.data.BreakInReportCursor;

import java.util.HashMap;

import ora.lib.antivirus.ui.activity.VirusPatternUpdateActivity;
import ora.lib.applock.ui.activity.BreakInAlertListActivity;
import ora.lib.applock.ui.activity.BreakInAlertSelectionUpdater;
import ora.lib.mireria.ui.activity.ScanJunkActivity;

import contract.PresenterView;

public final class BreakInClickDispatcher implements View.OnClickListener {

    public final int clickType;

    public final Object target;

    public BreakInClickDispatcher(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                Ug.g((kotlin.jvm.functions.Function1) this.target, view);
                return;
            case 1: {
                PresentableBaseActivity activity = (VirusPatternUpdateActivity) this.target;
                ((PresenterView) activity.presenterDelegate.getPresenter()).startPatternUpdate();
                return;
            }
            case 2: {
                BreakInAlertListActivity activity = (BreakInAlertListActivity) this.target;
                int checkState = activity.selectAllCheckBox.getCheckState();
                // The toggle flips between 1 and 2; any other state changes nothing and is written
                // back as it was.
                if (checkState == 1) {
                    // Clear the whole selection
                    BreakInAlertAdapter adapter = activity.adapter;
                    HashMap selectedItems = adapter.selectedAlerts;
                    selectedItems.clear();
                    adapter.notifyDataSetChanged();
                    BreakInAlertSelectionUpdater listener = adapter.listener;
                    if (listener != null) {
                        // The listener gets the adapter's own map, not a copy, and is skipped when
                        // it is unset.
                        listener.updateSelection(selectedItems);
                    }
                    checkState = 2;
                } else if (checkState == 2) {
                    // Select every row of the cursor
                    BreakInAlertAdapter adapter = activity.adapter;
                    HashMap selectedItems = adapter.selectedAlerts;
                    // Example: with three rows and state 2, the map ends with three entries and
                    // the box becomes 1. With an empty cursor, moveToFirst fails, any earlier
                    // entries stay, and the box still becomes 1.
                    if (adapter.alertCursor.cursor.moveToFirst()) {
                        do {
                            Long id = adapter.alertCursor.getId();
                            BreakInReportCursor cursor = adapter.alertCursor;
                            // Keyed by row id, so entries already selected are overwritten rather
                            // than duplicated. The value is the photo path of the row.
                            selectedItems.put(id, cursor.cursor.getString(cursor.photoPathIndex));
                        } while (adapter.alertCursor.cursor.moveToNext());
                    }
                    adapter.notifyDataSetChanged();
                    BreakInAlertSelectionUpdater listener = adapter.listener;
                    if (listener != null) {
                        listener.updateSelection(selectedItems);
                    }
                    checkState = 1;
                }
                activity.selectAllCheckBox.setCheckState(checkState);
                return;
            }
            // Any clickType other than 0, 1 or 2 forwards to the action button of
            // ScanJunkActivity.
            default:
                ((ScanJunkActivity) this.target).onActionButtonClicked();
                return;
        }
    }
}
