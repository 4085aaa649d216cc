package ex;

/**
 * An ad request error (shrunk name) that the response loader hands to its listener when an
 * auction fails; it carries only its message.
 */
public class a_2 {
    public final String message;

    public a_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "Error{" + message + "}";
    }
}
