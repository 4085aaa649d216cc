/*
 * Lists break-in alerts in a recycler view, with a presenter doing the loading. The presenter
 * reports back through the onAlerts… callbacks with cursors, and each callback swaps its cursor
 * into the adapter. The visibility of the edit menu item follows whether any rows exist.
 * setSelectionMode switches between the normal title bar and an edit bar: it clears the selection,
 * sets the adapter's edit flag and pushes the empty selection to the listener. Back leaves edit
 * mode before it closes the screen, and onDestroy detaches the cursor.
 */
package ora.lib.applock.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.PartialCheckBox;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import app.bridge.ActivityClickDispatcher;
import app.bridge.ActivityCloseClickListener;
import app.bridge.BreakInClickDispatcher;
import app.bridge.MultiViewClickListener;

import mvp.RequiresPresenter;

import applock.data.BreakInReportCursor;

import java.util.ArrayList;
import java.util.HashMap;

import app.lock.listeners.BreakInAlertListDeleteConfirmListener;
import app.lock.listeners.BreakInAlertListItemDialogListener;

import ora.lib.applock.ui.presenter.BreakInAlertListPresenter;

import app.applock.list.BreakInAlertAdapter;

import q30.BreakInAlertListPresenterBase;
import contract.BreakInAlertListView;

import app.core.ThLogger;

@RequiresPresenter(BreakInAlertListPresenter.class)
public class BreakInAlertListActivity extends AppLockSecureBaseActivity<BreakInAlertListPresenterBase>
        implements BreakInAlertListView {
    public static final ThLogger logger = new ThLogger("BreakInAlertListActivity");
    public static final ThLogger LOG = logger;

    /**
     * ARGB color: black at alpha 0x1A, about 10% opacity.
     */
    public static final int overlayColor = Color.parseColor("#1A000000");
    public TitleBar titleBar;
    public ViewGroup editTitleBarLayout;
    public TitleBar.MenuItem editMenuItem;
    public BreakInAlertAdapter adapter;
    public PartialCheckBox selectAllCheckBox;
    public TextView selectedCountText;
    public ImageView deleteButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_in_alert_list_edit);
        ArrayList<TitleBar.MenuItem> titleBarMenuItems = new ArrayList<>();
        // The edit item starts hidden and becomes visible only once onAlertsUpdated sees at least
        // one row.
        editMenuItem = new TitleBar.MenuItem(
                new TitleBar.IconResource(R.drawable.
                        ic_vector_edit), new TitleBar.TextResource(R.string.edit),
                new com.applovin.impl.sdk.nativeAd.j_2(this));
        editMenuItem.visible = false;
        titleBarMenuItems.add(editMenuItem);
        titleBarMenuItems.add(
                new TitleBar.MenuItem(new TitleBar.IconResource(R.drawable.ic_vector_setting),
                        new TitleBar.TextResource(antivirus.security.clean.master.battery.ora.R.string.settings),
                        new com.applovin.impl.sdk.nativeAd.k_2(this)));
        titleBar = (TitleBar) findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        titleBar.menuItems = titleBarMenuItems;
        configure.setTitle(R.string.title_break_in_alerts);

        configure.setBackButtonClickListener(new MultiViewClickListener(this,3));
        configure.apply();
        ThinkRecyclerView trvSubscriptions =
                (ThinkRecyclerView) findViewById(R.id.trv_break_in_alerts);
        trvSubscriptions.setHasFixedSize(true);
        trvSubscriptions.setLayoutManager(new LinearLayoutManager(this));
        trvSubscriptions.setEmptyView(findViewById(R.id.ll_empty_view));
        // The adapter starts out of edit mode, with an empty selection map and an empty cursor, so
        // it can bind before the presenter delivers data.
        adapter = new BreakInAlertAdapter();
        adapter.editMode = false;
        adapter.selectedAlerts = new HashMap<>();
        adapter.alertCursor = new BreakInReportCursor(null, 0);
        trvSubscriptions.setAdapter(adapter);
        // The updater is stored on the adapter, and setSelectionMode reaches it there to refresh
        // the selection display.
        BreakInAlertSelectionUpdater updater = new BreakInAlertSelectionUpdater(this);
        adapter.listener = updater;
        //edit title bar
        editTitleBarLayout = (ViewGroup) findViewById(R.id.rl_edit_title_bar);
        View turnOffEditButton = findViewById(R.id.iv_turn_off_edit);
        turnOffEditButton.setOnClickListener(
                new ActivityCloseClickListener(this, 1));
        deleteButton = (ImageView) findViewById(R.id.iv_delete);
        deleteButton.setOnClickListener(
                new ActivityClickDispatcher(this, 2));
        selectedCountText = (TextView) findViewById(R.id.tv_selected_count);
        selectAllCheckBox = (PartialCheckBox) findViewById(R.id.cb_select);
        selectAllCheckBox.setCheckState(2);
        selectAllCheckBox.setOnClickListener(
                new BreakInClickDispatcher(this, 2));
        MireRiaService.getInstance().refresh();
    }

    @Override
    public final void onDestroy() {
        // Swapping in null releases the adapter's hold on the current cursor before the activity
        // is torn down.
        adapter.swapCursor(null);
        super.onDestroy();
    }

    @Override
    public final void onAlertsLoaded(Cursor c) {
        adapter.swapCursor(c);
        adapter.notifyDataSetChanged();
        // This callback can only hide the edit item when the result is empty; it never shows it.
        // It always ends by leaving edit mode.
        if (c.getCount() <= 0) {
            if (editMenuItem != null) {
                editMenuItem.visible = false;
                this.titleBar.update();
            }
        }
        setSelectionMode(false);
    }

    @Override
    public final void onAlertsUpdated(Cursor c) {
        adapter.swapCursor(c);
        adapter.notifyDataSetChanged();
        // Visibility follows the row count: for example 3 rows show the edit item and 0 rows hide
        // it.
        editMenuItem.visible = adapter.getItemCount() > 0;
        this.titleBar.update();
    }

    @Override
    public final void onAlertsCleared() {
        adapter.swapCursor(null);
        adapter.notifyDataSetChanged();
        if (editMenuItem != null) {
            editMenuItem.visible = false;
            titleBar.update();
        }
        setSelectionMode(false);
    }

    @Override
    public final void onAlertRemoved(Cursor c, int position) {
        adapter.swapCursor(c);
        // Only the removed position is notified, for example position 2 of 5, before
        // setSelectionMode refreshes the whole list on leaving edit mode.
        adapter.notifyItemRemoved(position);
        if (c.getCount() <= 0) {
            if (editMenuItem != null) {
                editMenuItem.visible = false;
                titleBar.update();
            }
        }
        setSelectionMode(false);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onBackPressed() {
        // In edit mode, back only leaves edit mode; a second press closes the screen.
        if (adapter.editMode) {
            setSelectionMode(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The selection is cleared before the updater is called, so it always receives an empty map.
     * For example, leaving edit mode with 2 alerts selected resets the count to 0.
     */
    public final void setSelectionMode(boolean selectable) {
        HashMap selectedItems = adapter.selectedAlerts;
        selectedItems.clear();
        adapter.editMode = selectable;
        adapter.notifyDataSetChanged();
        BreakInAlertSelectionUpdater updater = adapter.listener;
        if (updater != null) {
            updater.updateSelection(selectedItems);
        }
        if (selectable) {
            titleBar.setVisibility(View.GONE);
            editTitleBarLayout.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
            editTitleBarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Confirms the deletion of one alert; the positive button runs
     * BreakInAlertListItemDialogListener, and cancel has no listener.
     */
    public static class DeleteAlertConfirmDialog
            extends ThinkDialogFragment.HostedDialogFragment<BreakInAlertListActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder =
                    new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.confirm);
            builder.setMessage(R.string.dialog_content_confirm_delete_break_in_alert);
            builder.setPositiveButton(R.string.delete, new BreakInAlertListItemDialogListener(this), true);
            builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.cancel, null);
            return builder.create();
        }
    }

    /** The delete confirmation of the edit title bar (the selected alerts). */
    public static class DeleteConfirmDialogFragment extends ClearAlertsConfirmDialog {
    }

    /**
     * Confirms clearing the alerts; the positive button runs
     * BreakInAlertListDeleteConfirmListener. DeleteConfirmDialogFragment reuses this dialog
     * unchanged.
     */
    public static class ClearAlertsConfirmDialog
            extends ThinkDialogFragment.HostedDialogFragment<BreakInAlertListActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder =
                    new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.confirm);
            builder.setMessage(R.string.dialog_content_confirm_clear_break_in_alerts);
            builder.setPositiveButton(R.string.delete, new BreakInAlertListDeleteConfirmListener(this), true);
            builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.cancel, null);
            return builder.create();
        }
    }
}
