/*
 * Turns seek bar positions into quality values for the preview fragment: when the value differs
 * from the fragment's and an image is shown, it stores the new value and passes the image and
 * value to the presenter's onPreviewChanged; without an image it puts the slider back in the
 * middle.
 */
package ora.lib.jalrivia.ui.view;

import android.widget.SeekBar;

import ora.lib.jalrivia.ui.models.ImageModel;

import jalrivia.ui.JalriViaPreviewFragment;

public final class QualitySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final CompressQualitySeekBar seekBar;

    public QualitySeekBarListener(CompressQualitySeekBar compressQualitySeekBar) {
        this.seekBar = compressQualitySeekBar;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ImageModel imageModel;
        CompressQualitySeekBar.QualityChangeListener qualityChangeListener = this.seekBar.listener;
        if (qualityChangeListener != null) {
            // progress indexes QUALITY_LEVELS directly, which matches the 0 to 2 range set by
            // setMax(2).
            int qualityLevel = CompressQualitySeekBar.QUALITY_LEVELS[progress];
            // The listener must be the JalriViaPreviewFragment; any other type fails with
            // ClassCastException.
            JalriViaPreviewFragment jalriViaPreviewFragment = (JalriViaPreviewFragment) qualityChangeListener;
            // Only a level that differs from the fragment's compressQuality triggers work, so
            // repeated callbacks at one level queue no further previews.
            if (jalriViaPreviewFragment.compressQuality != qualityLevel) {
                imageModel = jalriViaPreviewFragment.currentImage;
                // Without an image to preview, the slider goes back to the middle level
                if (imageModel == null) {
                    jalriViaPreviewFragment.qualitySeekBar.seekBar.setProgress(1);
                    return;
                }
                // Stored before the presenter call so later callbacks compare against the new
                // level.
                jalriViaPreviewFragment.compressQuality = qualityLevel;
                jalriViaPreviewFragment.presenterHolder.getPresenter().onPreviewChanged(imageModel, jalriViaPreviewFragment.compressQuality);
            }
        }
    }

    /**
     * Touch start and stop are ignored; work happens on each progress change, so a drag across
     * positions can queue a preview for every level it crosses.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
