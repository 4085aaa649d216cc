/*
 * Creates a new empty ConcurrentHashMap on each create call and supplies a fixed image-placeholder
 * error message.
 */
package app.battery.gradient;

import java.util.concurrent.ConcurrentHashMap;

import common.Callback;

import factory.InstanceFactory;

public final class ConcurrentMapFactory implements Callback, InstanceFactory {

    @Override
    public Object create() {
        return new ConcurrentHashMap<>();
    }

    @Override
    public Object get() {
        return "PlaceholderSource don't found. Can't create Image";
    }
}
