// Stand-in for the BidMachine SDK's one-argument mapping function (maps a value, or to null).
package io.bidmachine;

public interface Function {
    Object apply(Object value);
}
