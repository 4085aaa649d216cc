/*
 * Callback interface for receiving a loaded Bitmap, or notice that the load was cleared.
 */
package imaging;

import android.graphics.Bitmap;

public interface ImageTarget {
    void onLoadCleared();

    void onResourceReady(Bitmap resource);
}
