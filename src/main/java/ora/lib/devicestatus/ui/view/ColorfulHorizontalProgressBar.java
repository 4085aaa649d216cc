/*
 * Colors a horizontal progress bar by how high its value is. Each setProgress call picks green,
 * orange or red from two boundaries, then passes the value on to the base bar. The boundaries
 * start at 33 and 66, and their setters can move them. A moved boundary takes effect only on the
 * next setProgress call, not on the color already shown.
 */
package ora.lib.devicestatus.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.view.HorizontalProgressBar;


public class ColorfulHorizontalProgressBar extends HorizontalProgressBar {
    public int secondaryBoundary;
    public int thirdBoundary;

    public ColorfulHorizontalProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.secondaryBoundary = 33;
        this.thirdBoundary = 66;
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_button));
    }

    @Override
    public void setProgress(int progress) {
        // Both boundaries are inclusive. With the defaults, 33 gives green, 50 gives orange and 67
        // gives red.
        if (progress <= this.secondaryBoundary) {
            setForegroundColor(ContextCompat.getColor(getContext(), R.color.green_main));
        } else if (progress <= this.thirdBoundary) {
            setForegroundColor(ContextCompat.getColor(getContext(), R.color.orange_main));
        } else {
            setForegroundColor(ContextCompat.getColor(getContext(), R.color.red_main));
        }
        super.setProgress(progress);
    }

    public void setSecondaryBoundary(int boundary) {
        this.secondaryBoundary = boundary;
    }

    public void setThirdBoundary(int boundary) {
        this.thirdBoundary = boundary;
    }
}
