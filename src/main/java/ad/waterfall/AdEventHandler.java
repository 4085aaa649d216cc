package ad.waterfall;

/** The event configuration side of a network adapter (shared by all its formats). */
public interface AdEventHandler {
}
