/*
 * Bar chart view whose nested formatter turns float byte counts into short labels with a binary
 * unit suffix.
 */
package ora.lib.networktraffic.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.util.Pair;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class NetworkTrafficChart extends BarChart {
    public NetworkTrafficChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final class ByteValueFormatter extends ValueFormatter {

        /**
         * One fixed decimal place with digit grouping, so 512 bytes prints as 512.0B.
         */
        public final DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0.0");

        @Override
        public final String getFormattedValue(float value) {
            // Values under 1024 (negatives too) print as bytes. For 1,572,864: log = 2, pow =
            // 1,048,576, division gives 1.5, printed as "1.5MB".
            long bytes = (long) value;
            Pair pair;
            if (bytes < 1024L) {
                pair = new Pair(bytes, "B");
            } else {
                // The base-1024 logarithm picks the unit: 1024 to 1,048,575 gives 1, the next
                // power of 1024 gives 2, and so on.
                int log = (int) (Math.log(bytes) / Math.log(1024.0d));
                long pow = (long) Math.pow(1024.0d, log);
                // log is at least 1 on this branch, so index 0 maps to K.
                String suffix = String.valueOf("KMGTPE".charAt(log - 1)) + "B";
                // Floating-point division keeps the fraction for the single decimal.
                pair = new Pair(bytes / (double) pow, suffix);
            }
            String unit = (String) pair.second;
            return decimalFormat.format(((Number) pair.first).doubleValue()) + unit;
        }
    }
}
