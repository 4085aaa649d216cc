/*
 * Bitmap result bound to the decoder given at construction; releasing it hands the result back
 * through notifyResult.
 */
package app.crypto;

public final class ResultCallback extends BitmapResult {
    public final BitmapDecoder owner;

    public ResultCallback(BitmapDecoder bitmapDecoder) {
        this.owner = bitmapDecoder;
    }

    @Override
    public final void release() {
        this.owner.notifyResult(this);
    }
}
