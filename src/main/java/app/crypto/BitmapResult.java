/*
 * Output buffer that carries a decoded Bitmap in a public, mutable field.
 */
package app.crypto;

import android.graphics.Bitmap;

import decoder.OutputBuffer;

public abstract class BitmapResult extends OutputBuffer {

    public Bitmap bitmap;

}
