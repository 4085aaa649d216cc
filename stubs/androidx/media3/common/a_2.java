// Stand-in for media3's Format under its shrunk name (androidx.media3.common.Format; the served artifact has no a_2): only the sample MIME type that the app's codec scoring reads.
package androidx.media3.common;

public final class a_2 {
    /** The sample MIME type, e.g. "video/avc". */
    public String m;
}
