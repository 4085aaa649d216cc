package app.ads.data;

/** What is known about a loaded ad that its listeners are handed (its placement and network). */
public final class AdData {
    public String placement;
    public String network;
}
