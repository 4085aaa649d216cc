package kf;

/** Whether a decoder could be kept when the input format changed; result 0 means it could not. */
public final class i_2 {
    public final String decoderName;
    public final int result;

    public i_2(String decoderName, int result) {
        this.decoderName = decoderName;
        this.result = result;
    }
}
