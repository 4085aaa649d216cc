/*
 * Creates a new empty TreeSet on each create call, whose elements must be mutually comparable, and
 * supplies a fixed color-parsing message.
 */
package app.battery.gradient;

import common.Callback;

import factory.InstanceFactory;

import java.util.TreeSet;

public final class TreeSetFactory implements Callback, InstanceFactory {

    @Override
    public Object create() {
        return new TreeSet<>();
    }

    @Override
    public Object get() {
        return "Not all colors were parsed, check if the colors are specified correctly";
    }
}
