package bidding;

/** Something offered at a price (a bid or an ad unit); sources are ordered by it. */
public interface PricedSource {
    Double getPrice();
}
