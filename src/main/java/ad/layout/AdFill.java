package ad.layout;

/**
 * What fills an ad background: a loaded spec (AdLoadedState) or resolved app settings
 * (AdResolvedState).
 */
public interface AdFill {
}
