package media.webp;

import java.io.IOException;

import k5.d0_2;
import k5.g0_2;
import k5.i_2;
import k5.n_2;
import k5.o_2;
import k5.p_2;

import r4.w_2;

/**
 * Extracts WebP images as a single sample.
 */
public final class WebpExtractor implements n_2 {

    public final g0_2 webpReader;
    public final w_2 scratch;

    /**
     * Creates a new extractor for WebP images.
     */
    public WebpExtractor() {
        webpReader = new g0_2(-1, -1, "image/webp");
        // Four bytes, enough to peek one tag at a time.
        scratch = new w_2(4);

    }

    /**
     * Peeks data from the beginning of the input to determine if WebP data is present.
     *
     * @param input The {@link o_2} to peek from.
     * @return A boolean indicating whether WebP data is present.
     */
    @Override
    public boolean k(o_2 input) throws IOException {
        scratch.C(4);
        // Every input passed here must be an i_2, or the cast throws ClassCastException.
        i_2 peekInput = (i_2) input;
        peekInput.c(scratch.a, 0, 4, false);
        // "RIFF" header, then "WEBP" after the four size bytes
        if (scratch.v() == 0x52494646L) {
            peekInput.m(4, false);
            scratch.C(4);
            peekInput.c(scratch.a, 0, 4, false);
            if (scratch.v() == 0x57454250L) {
                return true;
            }
        }
        // Any other header fails, including a RIFF file whose form tag is not WEBP.
        return false;
    }

    @Override
    public void l(p_2 output) {
        webpReader.l(output);
    }

    @Override
    public void b(long position, long timeUs) {
        webpReader.b(position, timeUs);
    }

    @Override
    public void release() {
        // Do nothing.
    }


    @Override
    public int j(o_2 input, d0_2 seekPosition)
            throws IOException {
        // Reading is handed to the reader, which yields the whole image as one sample.
        return webpReader.j(input, seekPosition);
    }
}
