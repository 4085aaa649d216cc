// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package jh;

/** Preload configuration: the request to repeat and the buffer size. */
public class a0_2 extends adapi.PreloadConfig {
    public final h_2 a;

    public a0_2(h_2 request, int bufferSize) {
        super(bufferSize);
        this.a = request;
    }
}
