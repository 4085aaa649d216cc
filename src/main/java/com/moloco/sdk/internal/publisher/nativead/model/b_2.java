package com.moloco.sdk.internal.publisher.nativead.model;

import android.net.Uri;

/**
 * A prepared native ad asset (shrunk name), stored by asset id in PreparedNativeAssets: a data
 * asset carries its text, an image asset the Uri of its downloaded file.
 */
public abstract class b_2 {
    /** The asset id. */
    public final int a;

    b_2(int id) {
        this.a = id;
    }

    /** A data asset: its text. */
    public static final class a_2 extends b_2 {
        public final String b;

        public a_2(int id, String text) {
            super(id);
            this.b = text;
        }
    }

    /** An image asset: the Uri of its file. */
    public static final class b_3 extends b_2 {
        public final Uri b;

        public b_3(int id, Uri uri) {
            super(id);
            this.b = uri;
        }
    }
}
