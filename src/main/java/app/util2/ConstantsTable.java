/*
 * Static int table whose length comes from a Helpers.combine expression. Slots 0 to 3 get fixed
 * values, so the length must be at least four.
 */
package app.util2;

public abstract class ConstantsTable {
    public static final int[] table;

    static {
        int[] values = new int[Helpers.combine(0x4db8228 & ~1900553541 | 0x402868d0, 0x71482545 & 0x44f3ca6c | 0x6a284dc5, -1735632017, 105645362) ^ 1887658390 % 1402961682];
        table = values;
        values[0] = 1023545143;
        table[1] = 398190786;
        table[2] = 81963201;
        table[3] = 777139846;
    }
}
