package ad.layout;

/**
 * A value of an ad layout attribute: a plain int (AdIntState) or a nested layout (AdLayoutRef).
 */
public interface AdLayoutValue {
}
