package formatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/** Chart axis labels taken from a list by the value's index; every step-th label is shown. */
public final class ListValueFormatter extends ValueFormatter {
    public final List labels;
    public final int step;

    public ListValueFormatter(List labels, int step) {
        this.labels = labels;
        this.step = Math.max(1, step);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (labels == null || index < 0 || index >= labels.size() || index % step != 0) {
            return "";
        }
        return String.valueOf(labels.get(index));
    }
}
