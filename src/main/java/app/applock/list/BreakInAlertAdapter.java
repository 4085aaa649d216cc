/*
 * Lists stored break-in reports read from a BreakInReportCursor. In edit mode each row shows a
 * checkbox and a tap toggles its selection. Selected alerts live in selectedAlerts, keyed by alert
 * id with the photo path as value, and every change is pushed to listener.updateSelection. Each
 * positional read first moves the single shared cursor to that position, then reads columns
 * through the wrapper's stored indexes, so every read depends on the move made just before it.
 * Outside edit mode a tap opens the detail activity and a long press shows a delete confirmation
 * dialog. swapCursor replaces the data and clears the selection.
 */
package app.applock.list;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.view.ThCheckBox;
import com.welvelix.common.ui.view.ThinkRecyclerView;

import java.io.File;
import java.util.HashMap;

import app.core.ThLogger;
import app.database.CursorWrapper;
import fileutil.PathUtils;
import app.image.ImageRequestManager;
import applock.data.BreakInReportCursor;
import applock.data.BreakInReportDao;
import ora.lib.applock.ui.activity.BreakInAlertDetailActivity;
import ora.lib.applock.ui.activity.BreakInAlertListActivity;
import ora.lib.applock.ui.activity.BreakInAlertSelectionUpdater;

public final class BreakInAlertAdapter extends RecyclerView.Adapter implements ThinkRecyclerView.EmptyCheckable {
    public static final ThLogger LOG = ThLogger.forClass(BreakInAlertAdapter.class);
    /**
     * Decides whether rows show a checkbox when bound, and whether a tap toggles selection or
     * opens the detail screen. Rows already bound only show a change after they are rebound.
     */
    public boolean editMode;
    public BreakInReportCursor alertCursor;
    public BreakInAlertSelectionUpdater listener;
    /**
     * Maps alert id to photo path. The checked state is rebuilt from this map on every bind, and
     * the map is cleared whenever the cursor is swapped.
     */
    public HashMap selectedAlerts;

    /**
     * Returns null when no cursor is attached. Otherwise it builds a new BreakInReport from the
     * row at position. Because it moves the shared cursor, it also changes which row other readers
     * of alertCursor see.
     */
    public final BreakInReportDao.BreakInReport getAlertAt(int position) {
        CursorWrapper wrapper = alertCursor;
        if (wrapper == null) {
            return null;
        }
        Cursor positionCursor = wrapper.cursor;
        if (positionCursor != null) {
            positionCursor.moveToPosition(position);
        }
        BreakInReportCursor reportCursor = alertCursor;
        Cursor cursor = reportCursor.cursor;
        BreakInReportDao.BreakInReport report = new BreakInReportDao.BreakInReport();
        reportCursor.getId();
        report.timestamp = cursor.getLong(reportCursor.timestampIndex);
        report.photoPath = cursor.getString(reportCursor.photoPathIndex);
        report.lockingType = cursor.getInt(reportCursor.lockingTypeIndex);
        report.wronglyAttemptCode = cursor.getString(reportCursor.wronglyAttemptCodeIndex);
        report.packageName = cursor.getString(reportCursor.packageNameIndex);
        return report;
    }

    /**
     * Passing the cursor already held does nothing and keeps the selection. A different cursor
     * closes the old wrapper, wraps the new one, and empties the selection, because the old ids
     * refer to the old result set.
     */
    public final void swapCursor(Cursor newCursor) {
        final HashMap selectedIds = selectedAlerts;
        CursorWrapper cursor = alertCursor;
        if (cursor.cursor != newCursor) {
            cursor.close();
            alertCursor = new BreakInReportCursor(newCursor);
            // The map is cleared before the listener is called, so the listener always receives an
            // empty selection after a swap.
            selectedIds.clear();
            if (listener != null) {
                listener.updateSelection(selectedIds);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // A missing wrapper or a missing inner cursor both count as zero rows.
        CursorWrapper wrapper = alertCursor;
        if (wrapper == null) {
            return 0;
        }
        Cursor cursor = wrapper.cursor;
        if (cursor == null) {
            return 0;
        }
        return cursor.getCount();
    }

    @Override
    public final boolean isEmpty() {
        // Satisfies EmptyCheckable by reporting empty exactly when there are no rows.
        return getItemCount() <= 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BreakInAlertViewHolder(com.google.android.material.datepicker.c_2.b(viewGroup,
                R.layout.list_item_edit_break_in_alert, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BreakInAlertViewHolder breakInAlertViewHolder = (BreakInAlertViewHolder) viewHolder;
        Cursor positionCursor = alertCursor.cursor;
        if (positionCursor != null) {
            // Every read below depends on this move to position i.
            positionCursor.moveToPosition(i);
        }
        BreakInReportCursor breakInReportCursor = alertCursor;
        // The id and photo path are kept on the holder so the click handlers can update
        // selectedAlerts without reading the cursor again.
        breakInAlertViewHolder.alertId = breakInReportCursor.getId();
        TextView descView = breakInAlertViewHolder.descView;
        ThCheckBox checkBox = breakInAlertViewHolder.checkBox;
        breakInAlertViewHolder.photoPath = breakInReportCursor.cursor.getString(breakInReportCursor.photoPathIndex);
        File photo = new File(breakInAlertViewHolder.photoPath);
        com.bumptech.glide.c_2.d(breakInAlertViewHolder.itemView.getContext()).n(photo).N(breakInAlertViewHolder.iconView);
        Context context = breakInAlertViewHolder.itemView.getContext();
        String timeText = PathUtils.formatDateTime(context, alertCursor.cursor.getLong(alertCursor.timestampIndex));
        breakInAlertViewHolder.timeView.setText(timeText);
        int lockingType = alertCursor.cursor.getInt(alertCursor.lockingTypeIndex);
        // 1: pattern lock, 2: PIN lock
        switch (lockingType) {
            case 1:
                descView.setText(R.string.break_in_alert_attempt_code_pattern);
                break;
            case 2:
                // For a PIN lock, the wrongly entered code from the row is inserted into the
                // description string.
                Object[] args = new Object[]{alertCursor.cursor.getString(alertCursor.wronglyAttemptCodeIndex)};
                descView.setText(context.getString(R.string.break_in_alert_attempt_code_pin, args));
                break;
            default:
                LOG.error("Unknown locking type: " + lockingType, null);
                break;
        }
        // The checked state is restored from selectedAlerts because holders get recycled.
        if (editMode) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(selectedAlerts.containsKey(breakInAlertViewHolder.alertId));
            return;
        }
        // Outside edit mode the checkbox is only hidden and its checked state is left as it was.
        checkBox.setVisibility(View.GONE);
    }

    public final class BreakInAlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public String photoPath;
        public final ImageView iconView;
        public final TextView timeView;
        public final TextView descView;
        public final ThCheckBox checkBox;
        /**
         * Stays 0 until the holder is first bound.
         */
        public long alertId;

        public BreakInAlertViewHolder(View view) {
            super(view);
            this.iconView = view.findViewById(R.id.iv_break_in_alert);
            this.timeView = view.findViewById(R.id.tv_time);
            this.descView = view.findViewById(R.id.tv_error_desc);
            this.checkBox = view.findViewById(R.id.cb_select);
            this.alertId = 0L;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            int bindingAdapterPosition = getBindingAdapterPosition();
            final BreakInAlertAdapter alertAdapter = BreakInAlertAdapter.this;
            HashMap selectedAlerts = alertAdapter.selectedAlerts;
            if (alertAdapter.listener != null) {
                if (alertAdapter.editMode) {
                    // The old checked value decides the map change. Tapping an unchecked row with
                    // id 7 checks the box and puts 7 mapped to that row's photo path. Tapping it
                    // again unchecks the box and removes 7.
                    boolean isChecked = checkBox.checked;
                    checkBox.setChecked(!isChecked);
                    if (!isChecked) {
                        selectedAlerts.put(this.alertId, this.photoPath);
                    } else {
                        selectedAlerts.remove(this.alertId);
                    }
                    // Rebinding the row redraws the checkbox from selectedAlerts. The listener
                    // then receives the updated map.
                    alertAdapter.notifyItemChanged(bindingAdapterPosition);
                    alertAdapter.listener.updateSelection(selectedAlerts);
                    return;
                }
                BreakInAlertSelectionUpdater breakInAlertSelectionUpdater = alertAdapter.listener;
                BreakInAlertListActivity activity = breakInAlertSelectionUpdater.activity;
                // The report is read through the activity's adapter at this position, which moves
                // the shared cursor again.
                BreakInReportDao.BreakInReport event = activity.adapter.getAlertAt(bindingAdapterPosition);
                if (event != null) {
                    Intent intent = new Intent(activity, BreakInAlertDetailActivity.class);
                    intent.putExtra("time", event.timestamp);
                    intent.putExtra("photo_path", event.photoPath);
                    intent.putExtra("package_name", event.packageName);
                    activity.startActivity(intent);
                    return;
                }
                // Logged when no report could be read for the tapped position, and no screen is
                // opened.
                BreakInAlertListActivity.logger.error("BreakInEvent get from adapter is null.", null);
            }
        }

        @Override
        public final boolean onLongClick(View view) {
            int bindingAdapterPosition = getBindingAdapterPosition();
            BreakInAlertAdapter alertAdapter = BreakInAlertAdapter.this;
            // Long press does something only outside edit mode and while a listener is set.
            if (alertAdapter.listener != null && !alertAdapter.editMode) {
                long j = this.alertId;
                BreakInAlertListActivity breakInAlertListActivity = alertAdapter.listener.activity;
                BreakInReportDao.BreakInReport breakInEvent = breakInAlertListActivity.adapter.getAlertAt(bindingAdapterPosition);
                if (breakInEvent != null) {
                    String photoPath = breakInEvent.photoPath;
                    BreakInAlertListActivity.DeleteAlertConfirmDialog deleteAlertConfirmDialog = new BreakInAlertListActivity.DeleteAlertConfirmDialog();
                    Bundle bundle = new Bundle();
                    // The dialog's arguments carry the alert id, its adapter position and its
                    // photo path, and the dialog is shown under the single-alert deletion tag.
                    bundle.putLong("alert_id", j);
                    bundle.putInt("position", bindingAdapterPosition);
                    bundle.putString("photo_path", photoPath);
                    deleteAlertConfirmDialog.setArguments(bundle);
                    breakInAlertListActivity.dialogHelper.showDialog(deleteAlertConfirmDialog, "DeleteOneAlertConfirmDialogFragment");
                } else {
                    BreakInAlertListActivity.logger.error("BreakInEvent get from adapter is null.", null);
                }
            }
            // Returning true consumes the long press in every case, so no click fires after it,
            // even when no dialog was shown.
            return true;
        }
    }
}
