package ad.waterfall;

/** A network adapter that requests of the dynamic GAM network belong to. */
public interface DynamicAdapter {
}
