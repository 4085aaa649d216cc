/*
 * Creates a new empty ArrayList on each create call and, as a supplier, returns a fixed
 * color-parsing failure message.
 */
package app.battery.gradient;

import common.Callback;

import factory.InstanceFactory;

import java.util.ArrayList;

/**
 * Factory for ArrayList.
 */
public final class ArrayListFactory implements Callback, InstanceFactory {

    @Override
    public Object create() {
        return new ArrayList<>();
    }

    @Override
    public Object get() {
        return "Failed to parse all colors. Check if colors are specified correctly.";
    }

}
