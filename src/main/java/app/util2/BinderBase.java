/*
 * Abstract BinderStub with a null interface descriptor and a CODE constant of zero.
 */
package app.util2;

public abstract class BinderBase extends BinderStub implements RemoteInterface {
    public static final int CODE;

    static {
        CODE = 0;
    }

    protected BinderBase() {
        super(null);
    }
}
