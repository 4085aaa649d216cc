// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package jh;

/** An SDK error report. */
public class f_2 {
    public final String message;

    public f_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
