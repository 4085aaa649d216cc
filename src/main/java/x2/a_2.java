package x2;

/** ContextCompat (colours, drawables, permission checks for a context) under the app's short name. */
public class a_2 extends androidx.core.content.ContextCompat {
    protected a_2() {
    }
}
