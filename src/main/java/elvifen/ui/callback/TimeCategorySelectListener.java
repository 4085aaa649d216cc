/*
 * Applies an age period picked in the time popup. It records the choice in sizeFilter, shows its
 * label and calls applyFilter with fileTypeFilter, which holds the size choice, and sizeFilter,
 * which holds the period.
 */
package elvifen.ui.callback;

import antivirus.security.clean.master.battery.ora.R;

import functional.ValueConsumer;
import logutil.LogHelper;
import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

public final class TimeCategorySelectListener implements ValueConsumer<Integer> {

        public final ElviFenMainActivity activity;

        public TimeCategorySelectListener(ElviFenMainActivity activity) {
            this.activity = activity;
        }

        @Override
            public void accept(Integer period) {
                LogHelper.logValue("==> onTimeCategorySelected: ", period, ElviFenMainActivity.LOG);
                this.activity.selectedFilterPosition = -1;
                this.activity.sizeFilter = period;

                String text;
                // Codes 1 to 5 map to one week up to one year, 0 means all time, and any other
                // value shows the unknown label; for example, 3 shows the three-month label.
                switch (period) {
                    case 1: text = this.activity.getString(R.string.text_longer_than_1week); break;
                    case 2: text = this.activity.getString(R.string.text_longer_than_1month); break;
                    case 3: text = this.activity.getString(R.string.text_longer_than_3month); break;
                    case 4: text = this.activity.getString(R.string.text_longer_than_6month); break;
                    case 5: text = this.activity.getString(R.string.text_longer_than_1year); break;
                    case 0: text = this.activity.getString(R.string.text_all_time); break;
                    default: text = this.activity.getString(R.string.unknown); break;
                }
                this.activity.timeText.setText(text);
                // Sending both fields keeps the size choice already stored in fileTypeFilter in
                // effect.
                this.activity.presenterHolder.a().applyFilter(this.activity.fileTypeFilter, this.activity.sizeFilter);
            }
        }
