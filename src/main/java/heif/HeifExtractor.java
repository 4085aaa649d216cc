/*
 * Recognizes HEIF input and hands all reading to a g0_2 built with two -1 arguments and the
 * "image/heif" MIME type. b, j and l pass their arguments straight to that delegate, and release
 * does nothing. Only k has logic of its own: it checks the leading bytes of the input, using the
 * four-byte buffer field, which each call reuses.
 */
package heif;

import java.io.IOException;

import k5.d0_2;
import k5.g0_2;
import k5.i_2;
import k5.n_2;
import k5.o_2;
import k5.p_2;
import r4.w_2;

public final class HeifExtractor implements n_2 {

    public final w_2 buffer;
    public final g0_2 delegate;

    public HeifExtractor() {
        buffer = new w_2(4);
        delegate = new g0_2(-1, -1, "image/heif");
    }
    
    @Override
    public final void b(long position, long timeUs) {
        delegate.b(position, timeUs);
    }

    @Override
    public final void release() {
    }

    @Override
    public final int j(o_2 input, d0_2 seekPosition) throws IOException {
        return delegate.j(input, seekPosition);
    }

    // Skips the box size, then expects an 'ftyp' box with the 'heic' brand.
    @Override
    public final boolean k(o_2 input) throws IOException {
        i_2 peekInput = (i_2) input;
        peekInput.m(4, false);
        w_2 buffer = this.buffer;
        buffer.C(4);
        peekInput.c(buffer.a, 0, 4, false);
        // Both four-byte words must match, in order; if the first differs, the second read is
        // skipped and false is returned.
        if (buffer.v() == 1718909296) {
            buffer.C(4);
            peekInput.c(buffer.a, 0, 4, false);
            if (buffer.v() == 1751476579) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void l(p_2 output) {
        delegate.l(output);
    }
}
