/*
 * Wraps an inflated SeekBar whose three positions map to the compression quality values in
 * QUALITY_LEVELS, and forwards position changes through a QualitySeekBarListener to whatever
 * QualityChangeListener is set.
 */
package ora.lib.jalrivia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import antivirus.security.clean.master.battery.ora.R;

public class CompressQualitySeekBar extends FrameLayout {

    /**
     * Indexed by seek bar progress: position 0 gives 70, 1 gives 50 and 2 gives 30, so moving
     * right lowers the value.
     */
    public static final int[] QUALITY_LEVELS = new int[]{70, 50, 30};
    public final SeekBar seekBar;
    public QualityChangeListener listener;

    public CompressQualitySeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        SeekBar seekBar = (SeekBar) LayoutInflater.from(context).inflate(R.layout.view_photo_compress_quality_seek_bar, this).findViewById(R.id.sb_compress_quality);
        this.seekBar = seekBar;
        // One step per entry of QUALITY_LEVELS, starting at the middle one
        seekBar.setMax(2);
        this.seekBar.setProgress(1);
        this.seekBar.setOnSeekBarChangeListener(new QualitySeekBarListener(this));
    }

    /**
     * Passes the state on to the inner SeekBar, because disabling a parent view does not disable
     * its children.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.seekBar.setEnabled(enabled);
    }

    public void setListener(QualityChangeListener qualityChangeListener) {
        this.listener = qualityChangeListener;
    }

    /**
     * Declares no methods; QualitySeekBarListener casts the listener to JalriViaPreviewFragment to
     * act on it.
     */
    public interface QualityChangeListener {
    }
}
