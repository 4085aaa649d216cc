/*
 * Extractor for BMP images that forwards k, l, j and b unchanged to a single g0_2 instance built
 * with the signature value and the "image/bmp" MIME type.
 */
package media.bmp;

import java.io.IOException;

import k5.d0_2;
import k5.g0_2;
import k5.n_2;
import k5.o_2;
import k5.p_2;

public final class BmpExtractor implements n_2 {
    // Single sample extractor for files starting with the "BM" signature (0x424D, 2 bytes)
    public final g0_2 extractor = new g0_2(16973, 2, "image/bmp");


    @Override
    public final boolean k(o_2 input) throws IOException {
        return extractor.k(input);
    }

    @Override
    public final void l(p_2 output) {
        extractor.l(output);
    }

    @Override
    public final int j(o_2 input, d0_2 seekPosition) throws IOException {
        return extractor.j(input, seekPosition);
    }

    @Override
    public final void b(long position, long timeUs) {
        extractor.b(position, timeUs);
    }

    /**
     * Unlike the other methods, release is not forwarded to the inner extractor and does nothing.
     */
    @Override
    public final void release() {
    }
}
