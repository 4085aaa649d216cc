package compresscontract;

import mvpview.BaseView;

/** The photo compressing screen as its presenter drives it. */
public interface CompressingView extends BaseView {
    void onCompressStart(int totalImagesCount);

    void onCompressProgress(int totalImagesCount, int compressedCount);

    void onCompressFinished(int totalCount, int compressedCount, long originalSize, long compressedSize);
}
