package x3;

import android.content.Context;
import android.net.Uri;

/**
 * A document of a granted folder tree (Storage Access Framework): its context and document URI
 * (field b).
 */
public class c_2 extends a_2 {
    public final Context a;
    public final Uri b;

    public c_2(Context context, Uri uri) {
        this.a = context;
        this.b = uri;
    }
}
