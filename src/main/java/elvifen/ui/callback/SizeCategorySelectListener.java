/*
 * Applies a size threshold picked in the size popup. It records the choice in fileTypeFilter,
 * shows its label and calls applyFilter with fileTypeFilter and sizeFilter. fileTypeFilter is also
 * the value SizeFilterClickListener marks as checked when the popup reopens.
 */
package elvifen.ui.callback;

import antivirus.security.clean.master.battery.ora.R;

import functional.ValueConsumer;
import logutil.LogHelper;
import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

public final class SizeCategorySelectListener implements ValueConsumer<Integer> {

        public final ElviFenMainActivity activity;

        public SizeCategorySelectListener(ElviFenMainActivity activity) {
            this.activity = activity;
        }

        @Override
            public void accept(Integer sizeCategory) {
                LogHelper.logValue("==> onSizeCategorySelected: ", sizeCategory, ElviFenMainActivity.LOG);
                this.activity.selectedFilterPosition = -1;
                this.activity.fileTypeFilter = sizeCategory;

                String text;
                // Codes 0 to 4 run from the 10 MB label up to the 1 GB label; any other value
                // shows the unknown label.
                switch (sizeCategory) {
                    case 0: text = this.activity.getString(R.string.text_larger_than_10MB); break;
                    case 1: text = this.activity.getString(R.string.text_larger_than_50MB); break;
                    case 2: text = this.activity.getString(R.string.text_larger_than_100MB); break;
                    case 3: text = this.activity.getString(R.string.text_larger_than_500MB); break;
                    case 4: text = this.activity.getString(R.string.text_larger_than_1GB); break;
                    default: text = this.activity.getString(R.string.unknown); break;
                }
                this.activity.sizeText.setText(text);
                // Both stored fields are sent together, so the period already held in sizeFilter
                // still applies alongside the new size.
                this.activity.presenterHolder.a().applyFilter(this.activity.fileTypeFilter, this.activity.sizeFilter);
            }
        }
