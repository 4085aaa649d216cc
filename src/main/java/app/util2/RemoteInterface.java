package app.util2;

import android.os.IInterface;

/** An interface offered over a binder; {@link BinderBase} is the local side of one. */
public interface RemoteInterface extends IInterface {
}
