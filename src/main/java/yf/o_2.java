package yf;

/** One decoder found on the device: its name {@link #a} and the formats it declares. */
public final class o_2 {
    public final String a;
    /** The format objects this codec was found able to decode. */
    public final java.util.Set<Object> b = new java.util.HashSet<>();

    public o_2(String name) {
        this.a = name;
    }

    /** Whether this codec decodes the format; a codec without a name cannot be queried. */
    public boolean c(Object format) throws s_2.b_2 {
        if (a == null) {
            throw new s_2.b_2("codec has no name");
        }
        return format != null && b.contains(format);
    }
}
