package ui.styles;

// Styleable with a single framework attribute.
public final class StyleIds {

    /**
     * Single-entry styleable; index 0 refers to this framework attribute.
     */
    public static final int[] attrs = new int[]{
            16842948
    };

}
