// Stand-in for kotlinx.serialization's Json (shrunk name) that the Moloco SDK parses bid responses with: no JSON decoder is served, so every decode fails with a format error.
package d10;

public class b_2 {
    /** Decodes the string with the deserializer; the stand-in has no decoder and reports a format error. */
    public Object a(Object deserializer, String string) {
        throw new y00.d_2("JSON decoding is not available");
    }
}
