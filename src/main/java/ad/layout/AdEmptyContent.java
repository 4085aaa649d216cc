/*
 * Content variant with no fields, distinct from the HTML, text and URL variants.
 */
package ad.layout;

public final class AdEmptyContent implements AdContentVariant {
}
