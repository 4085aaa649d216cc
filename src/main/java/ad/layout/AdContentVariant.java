/*
 * Marker type implemented by the empty, HTML, text and URL content classes.
 */
package ad.layout;

public interface AdContentVariant {
}
