/*
 * Fixed-size float array filled four values at a time with a quad's center x, center y, width and
 * height.
 */
package app.vertex;

public class FloatVertexBuffer {
    public int index  = 0;
    public final float[] values;
    public boolean dirty;
    public float scale;
    public final boolean flipped;

    public FloatVertexBuffer(int arraySize, boolean flipped) {
        values= new float[arraySize];
        this.dirty = false;
        this.scale = 1f;
        this.flipped = flipped;
    }

    /**
     * Advances index by four. An array of 8 holds two quads; writing a third throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void putQuad(float centerX, float centerY, float width, float height) {
        this.values[this.index++] = centerX;
        this.values[this.index++] = centerY;
        this.values[this.index++] = width;
        this.values[this.index++] = height;
    }
}
