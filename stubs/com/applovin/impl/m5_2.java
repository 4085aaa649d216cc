// Stand-in for an SDK internal of the component registry that merged factories are handed: a container that holds no components.
package com.applovin.impl;

/** A component container: answers the component of a type, or null when it has none. */
public interface m5_2 {
    default <T> T a(Class<T> type) {
        return null;
    }
}
