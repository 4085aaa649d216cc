// Stand-in for the Google Mobile Ads SDK's internal protobuf input over a byte array (shrunk name): keeps the bytes and the readable range.
package ads_mobile_sdk;

public class pu_2 {
    public final byte[] buffer;
    public int position;
    public final int limit;
    public final boolean aliasing;

    public pu_2(byte[] buffer, int offset, int length, boolean aliasing) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
        this.aliasing = aliasing;
    }
}
