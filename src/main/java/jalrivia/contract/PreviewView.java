package jalrivia.contract;

import mvpview.BaseView;
import ora.lib.jalrivia.ui.models.ImageModel;

/** View side of the photo compressor's preview. */
public interface PreviewView extends BaseView {
    void showImageLoading(ImageModel image);

    /** The image's compressed copy (compressedPath, compressedSize) is ready or failed. */
    void loadComparison(ImageModel image);
}
