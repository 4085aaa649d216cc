/*
 * Holds one fixed table of twelve attribute ids, filled in a static initializer when the class
 * first loads. Each obtained attribute value lines up with its id's position here, so the entries
 * must keep their order.
 */
package app.theme;

public final class ThemeAttrs
{
    // Styleable attribute ids, in the order the view reads them.
    public static final int[] attributeIds;
    
    static {
        final int[] attributeIds2 = new int[12];
        attributeIds2[0] = 16842948;
        attributeIds2[1] = 16842987;
        attributeIds2[2] = 16842993;
        attributeIds2[3] = 2130969255;
        attributeIds2[4] = 2130969256;
        attributeIds2[5] = 2130969257;
        attributeIds2[6] = 2130969258;
        attributeIds2[7] = 2130969259;
        attributeIds2[8] = 2130969467;
        attributeIds2[9] = 2130969928;
        attributeIds2[10] = 2130970061;
        attributeIds2[11] = 2130970072;
        // Assigning the finished array in one step sets the static final field exactly once.
        attributeIds = attributeIds2;
    }
}
