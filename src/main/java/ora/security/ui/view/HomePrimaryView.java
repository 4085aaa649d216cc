package ora.security.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import java.util.ArrayList;

import config.ThemeConfig;
import ora.lib.networktraffic.ui.view.SegmentControl;

/**
 * The top of the home screen: a segment control with the junk clean and antivirus segments, each
 * coloured by its ThemeConfig level (0 purple, 1 yellow, 2 red).
 */
public class HomePrimaryView extends LinearLayout {
    public final SegmentControl segmentControl;

    public HomePrimaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        segmentControl = new SegmentControl(context, null);
        addView(segmentControl, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ArrayList<String> texts = new ArrayList<>();
        texts.add(context.getString(R.string.clean));
        texts.add(context.getString(R.string.home_segment_antivirus));
        ThemeConfig themeConfig = ThemeConfig.getInstance(context);
        SegmentControl.ButtonStyle style = new SegmentControl.ButtonStyle(null, null, null, null, null, null,
                Color.GRAY, resolveColor(themeConfig.getPrimaryColor()), 14.0f, 0);
        segmentControl.addButtons(texts, style, 8.0f, 4.0f);
    }

    /** The colour of a level: 0 purple, 1 yellow, anything else red. */
    public int resolveColor(int level) {
        int colorRes;
        if (level == 0) {
            colorRes = R.color.purple_main;
        } else if (level == 1) {
            colorRes = R.color.yellow_main;
        } else {
            colorRes = R.color.red_main;
        }
        return ContextCompat.getColor(getContext(), colorRes);
    }
}
