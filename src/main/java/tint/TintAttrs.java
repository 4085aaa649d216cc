/*
 * Fixed table of nine integer attribute ids, exposed as a public static array.
 */
package tint;

public final class TintAttrs {
    public static final int[] tintAttrs = {2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785,
            2130969786, 2130969787};
}
