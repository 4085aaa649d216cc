/*
 * Adapts a PixelCopy completion callback into a call to qg_2.a, forwarding the held reference, the
 * target and PixelCopy's result code unchanged.
 */
package app.bridge

import android.view.PixelCopy
import com.inmobi.media.qg_2
import kotlin.jvm.internal.Ref

public class PixelCopyResultListener(
    @JvmField public val bitmapRef: Ref.ObjectRef<Any?>,
    @JvmField public val target: qg_2
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        qg_2.a(bitmapRef, target, copyResult)
    }
}
