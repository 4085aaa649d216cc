/*
 * Immutable value that copies an AndroidX Insets into four plain ints. Both equals and hashCode
 * use all four fields, so two instances built from equal Insets match.
 */
package a3;

import androidx.core.graphics.Insets;

/** Insets of a window in pixels: a left, b top, c right, d bottom. */
public final class d_2 {
    public static final d_2 NONE = new d_2(0, 0, 0, 0);

    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public d_2(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    public static d_2 of(Insets insets) {
        return new d_2(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof d_2)) {
            return false;
        }
        d_2 other = (d_2) o;
        return a == other.a && b == other.b && c == other.c && d == other.d;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a factor of 31, in left, top, right, bottom order. For (1,
        // 2, 3, 4) this gives ((31 + 2) * 31 + 3) * 31 + 4 = 31810.
        return ((a * 31 + b) * 31 + c) * 31 + d;
    }

    @Override
    public String toString() {
        return "Insets{left=" + a + ", top=" + b + ", right=" + c + ", bottom=" + d + "}";
    }
}
