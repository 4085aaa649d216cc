/*
 * Frame decoder contract that takes input buffers and yields BitmapResult, with one shared default
 * options instance and a process step.
 */
package app.crypto;

import decoder.FrameDecoder;
import decoder.InputBuffer;

public interface CipherFactory extends FrameDecoder<InputBuffer, BitmapResult, BitmapDecodeException> {

    interface Defaults {
        BitmapDecoder.Options DEFAULT = new BitmapDecoder.Options();
    }

    void process(InputBuffer cipher) throws BitmapDecodeException;

}
