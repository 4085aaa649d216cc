// Stand-in for kotlinx.serialization's SerializationException (shrunk name): a format error with its detail in a.
package y00;

public class d_2 extends IllegalArgumentException {
    public final String a;

    public d_2(String message) {
        super(message);
        this.a = message;
    }
}
