/*
 * Binder interface type, extending IInterface, that declares no methods of its own.
 */
package app.util2;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {}
