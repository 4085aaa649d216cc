/*
 * Turns a native ad label asset into LabelData. It maps the asset's corner position,
 * Base64-decodes its content into a Bitmap and keeps its width and height. Any unmapped position
 * or failed step yields null rather than an exception.
 */
package labels

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import com.ralrero.protobuf.adcom.Ad
import com.ralrero.protobuf.adcom.NativeAssetPosition

import io.bidmachine.LabelData
import io.bidmachine.PositionData

class NativeLabelConverter {
    fun toLabelData(asset: Ad.Display.Native.Asset.LabelAsset): LabelData? {
        return try {
            val position = try {
                // Only the four corners map. Any other value, or a throw while reading pos,
                // returns null.
                when (asset.pos) {
                    NativeAssetPosition.ASSET_POSITION_TOP_LEFT -> PositionData.TopLeft
                    NativeAssetPosition.ASSET_POSITION_TOP_RIGHT -> PositionData.TopRight
                    NativeAssetPosition.ASSET_POSITION_BOTTOM_LEFT -> PositionData.BottomLeft
                    NativeAssetPosition.ASSET_POSITION_BOTTOM_RIGHT -> PositionData.BottomRight
                    else -> null
                }
            } catch (e: Throwable) {
                null
            }

            if (position == null) {
                return null
            }

            val contentBase64 = asset.content.toByteArray()
            val decoded = try {
                Base64.decode(contentBase64, Base64.NO_WRAP)
            } catch (e: Throwable) {
                null
            } ?: return null

            // decodeByteArray returns null for unreadable data. Assigning that to the non-null
            // Bitmap throws, and the outer catch turns it into null.
            val image: Bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
            LabelData(asset.w.toFloat(), asset.h.toFloat(), image, position)
        } catch (e: Throwable) {
            null
        }
    }
}
