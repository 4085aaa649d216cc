/*
 * Groups of attribute resource ids, each listed in ascending order; a TypedArray built from one is
 * read by position, so reordering or inserting entries shifts every later index.
 */
package app.res.styleable;

public final class StyleableIds {
    public static final int[] baseAttrs = new int[]{16843247, 16843248, 16843249, 2130969112, 2130970122, 2130970123};
    public static final int[] extendedAttrs = new int[]{16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969104, 2130969105, 2130969106, 2130969110, 2130969798, 2130969869};
    /**
     * Its single id is also the last entry of dialogAttrs.
     */
    public static final int[] tintAttrs = new int[]{2130970382};
    public static final int[] dialogAttrs = new int[]{16842930, 16843256, 2130969181, 2130969183, 2130970382};
    /**
     * Same as dialogAttrs without its last entry.
     */
    public static final int[] dialogBaseAttrs = new int[]{16842930, 16843256, 2130969181, 2130969183};
    /**
     * The largest group, with 36 ids, so indices into it run from 0 to 35.
     */
    public static final int[] layoutAttrs = new int[]{16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968632, 2130968634, 2130969096, 2130969100, 2130969164, 2130969166, 2130969316, 2130969369, 2130969375, 2130969414, 2130969447, 2130969464, 2130969815, 2130969850, 2130969982, 2130970011, 2130970044, 2130970121, 2130970297, 2130970408};
    public static final int[] gridAttrs = new int[]{16843239, 2130969403, 2130969816};
    public static final int[] actionAttrs = new int[]{16843039, 16843040, 2130969668, 2130969675};
    public static final int[] chipAttrs = new int[]{16842994, 16843062, 2130968626, 2130969714, 2130969978, 2130970020, 2130970376};
    /**
     * Contains every id of baseAttrs plus four more.
     */
    public static final int[] fontAttrs = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130969112, 2130970122, 2130970123, 2130970133, 2130970134};
    /**
     * Holds exactly the same ids as fontAttrs, but as a separate array.
     */
    public static final int[] fontAttrsAlt = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130969112, 2130970122, 2130970123, 2130970133, 2130970134};
}
