/*
 * Updates the checked state of the builder's adapter items when one is tapped, then tells the
 * builder's choice listener the position. The dialog is not closed here.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.welvelix.common.ui.dialog.AlertDialogFragment;

import java.util.List;

public final class SingleChoiceItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertDialogFragment.Builder builder;
    public final Dialog dialog;

    public SingleChoiceItemClickListener(AlertDialogFragment.Builder builder, AlertDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        var adapter = builder.adapter;
        List<AlertDialogFragment.Item> dataSet = adapter.items;
        if (dataSet != null) {
            // In single-choice mode every item is unchecked before the tapped one is checked, so
            // exactly one stays checked. In other modes a tap only adds a check: tapping 2 after 0
            // leaves both 0 and 2 checked.
            if (adapter.choiceMode == AlertDialogFragment.ChoiceMode.SingleChoice) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    dataSet.get(i).checked = false;
                }
            }
            dataSet.get(position).checked = true;
        }
        // This runs even when items is null, so the list redraws either way.
        builder.adapter.notifyDataSetChanged();
        var listener = builder.choiceItemClickListener;
        if (listener != null) {
            listener.onClick(dialog, position);
        }
    }
}
