/*
 * Turns a Uri into a POST GraphRequest to me/staging_resources whose single "file" parameter is a
 * ParcelableResourceWithMimeType. A file Uri with a path is opened read-only as a
 * ParcelFileDescriptor, and a content Uri is wrapped as it is. Any other scheme raises
 * SdkException. The token and callback are passed through unchanged, nulls included.
 */
package social.upload

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.internal.o0_2
import graphapi.RequestMethod
import graphapi.SdkException
import java.io.File
import java.io.FileNotFoundException

/**
 * Builds Graph API requests that upload a file:// or content:// Uri to me/staging_resources.
 */
object StagingResourceRequests {
    /**
     * Scheme checks ignore case, so FILE and Content schemes are accepted. The file is opened
     * while the request is built, so a missing file throws FileNotFoundException before any
     * request exists.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createStagingRequest(
        token: AccessToken?,
        uri: Uri,
        callback: o0_2?,
    ): GraphRequest {
        val uriPath = uri.path
        val isFileUri = "file".equals(uri.scheme, ignoreCase = true)
        val requestMethod = RequestMethod.POST
        // A file Uri with a null path fails this test, also fails the content test, and ends in
        // the SdkException.
        if (isFileUri && uriPath != null) {
            val parcelResource = GraphRequest.ParcelableResourceWithMimeType(
                ParcelFileDescriptor.open(File(uriPath), ParcelFileDescriptor.MODE_READ_ONLY),
            )
            // Bundle(1) only sizes the initial capacity for the single "file" entry.
            val parameters = Bundle(1).apply {
                putParcelable("file", parcelResource)
            }

            return GraphRequest(
                token,
                "me/staging_resources",
                parameters,
                requestMethod,
                callback,
            )
        }
        // File is not on disk, we will expect content provider Uris.
        if ("content".equals(uri.scheme, ignoreCase = true)) {
            val parcelResource = GraphRequest.ParcelableResourceWithMimeType(uri)
            val parameters = Bundle(1).apply {
                putParcelable("file", parcelResource)
            }
            return GraphRequest(
                token,
                "me/staging_resources",
                parameters,
                requestMethod,
                callback,
            )
        }
        // Reached for a null scheme, any other scheme such as http, and file Uris without a path.
        throw SdkException(
            "The image Uri must be either a file:// or content:// Uri",
        )
    }
}
