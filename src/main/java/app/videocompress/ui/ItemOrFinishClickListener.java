/*
 * Handles a click in one of two ways. For action 0 it scrolls the preview's thumbnail list so the
 * clicked item reaches the current position. For any other code it finishes an
 * AntivirusEngineReadyActivity.
 */
package app.videocompress.ui;

import ora.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;
import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;

public final class ItemOrFinishClickListener implements android.view.View.OnClickListener {

    public final int action;
    public final Object target;

    public ItemOrFinishClickListener(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final android.view.View v) {
        switch (action) {
            case 0: {
                final VideoCompressPreviewActivity.VideoThumbHolder holder = (VideoCompressPreviewActivity.VideoThumbHolder) target;
                final VideoCompressPreviewActivity previewActivity = (VideoCompressPreviewActivity) holder.itemView.getContext();
                final int bindingAdapterPosition = holder.getBindingAdapterPosition();
                // getBindingAdapterPosition is negative when the holder has no adapter position,
                // and such clicks are ignored.
                if (bindingAdapterPosition >= 0) {
                    // Scrolls by the item distance times the item width. Going from current
                    // position 2 to clicked position 5 with itemWidth 300 gives 900 px to the
                    // right; a click left of the current item gives a negative distance.
                    previewActivity.thumbList.smoothScrollBy((bindingAdapterPosition - previewActivity.layoutManager.getCurrentPosition()) * previewActivity.layoutManager.itemWidth, 0);
                    break;
                }
                break;
            }
            default: {
                final AntivirusEngineReadyActivity readyActivity = (AntivirusEngineReadyActivity) target;
                final int initialState = AntivirusEngineReadyActivity.INITIAL_STATE;
                readyActivity.finish();
                break;
            }
        }
    }
}
