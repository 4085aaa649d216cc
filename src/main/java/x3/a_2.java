package x3;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * A document of the Storage Access Framework. b(context, treeUri) gives the document for the root
 * of a folder tree URI, as picked with ACTION_OPEN_DOCUMENT_TREE.
 */
public abstract class a_2 {
    public static c_2 b(Context context, Uri treeUri) {
        String documentId = DocumentsContract.getTreeDocumentId(treeUri);
        if (DocumentsContract.isDocumentUri(context, treeUri)) {
            documentId = DocumentsContract.getDocumentId(treeUri);
        }
        return new c_2(context, DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId));
    }
}
