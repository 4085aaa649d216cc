/*
 * Applies a file type picked in the type popup: it stores the type, pushes it to the adapter,
 * refreshes the delete button and shows the type's label. Unlike the size and time listeners, it
 * filters through the adapter instead of calling applyFilter.
 */
package elvifen.ui.callback;

import antivirus.security.clean.master.battery.ora.R;

import functional.ValueConsumer;
import logutil.LogHelper;
import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

public final class FilterTypeSelectListener implements ValueConsumer<Integer> {

    public final ElviFenMainActivity activity;

    public FilterTypeSelectListener(ElviFenMainActivity activity) {
        this.activity = activity;
    }

    @Override
            public void accept(Integer type) {
                LogHelper.logValue("==> onFilterTypeSelected: ", type, ElviFenMainActivity.LOG);
                // Setting selectedFilterPosition to -1 marks that a choice was made, so
                // ResetPendingSelectionTask finds nothing left to reset.
                this.activity.selectedFilterPosition = -1;
                this.activity.timeFilter = type;
                this.activity.adapter.setFilterType(type);
                // Runs after setFilterType, so the update sees the adapter's new filter.
                this.activity.updateDeleteButton();

                String text;
                // Codes 1 to 7 map to type labels, 0 means all types, and any other value shows
                // the unknown label; for example, 4 shows the document label.
                switch (type) {
                    case 1: text = this.activity.getString(R.string.image); break;
                    case 2: text = this.activity.getString(R.string.video); break;
                    case 3: text = this.activity.getString(R.string.audio); break;
                    case 4: text = this.activity.getString(R.string.document); break;
                    case 5: text = this.activity.getString(R.string.archives); break;
                    case 6: text = this.activity.getString(R.string.apk); break;
                    case 7: text = this.activity.getString(R.string.text_other_types); break;
                    case 0: text = this.activity.getString(R.string.text_all_types); break;
                    default: text = this.activity.getString(R.string.unknown); break;
                }
                this.activity.typeText.setText(text);
            }
        }
