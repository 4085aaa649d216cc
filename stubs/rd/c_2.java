// Part of the stand-in for MPAndroidChart (not served): a highlight (Highlight) of the entry at an x position of a data set.
package rd;

public class c_2 {
    public final int dataSetIndex;
    public final float x;

    /** Highlights x in the first data set. */
    public c_2(float x) {
        this(0, x);
    }

    /** Highlights the entry at x index xIndex of data set dataSetIndex. */
    public c_2(int dataSetIndex, int xIndex) {
        this(dataSetIndex, (float) xIndex);
    }

    private c_2(int dataSetIndex, float x) {
        this.dataSetIndex = dataSetIndex;
        this.x = x;
    }
}
