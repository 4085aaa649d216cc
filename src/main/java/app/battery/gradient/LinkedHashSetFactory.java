/*
 * Creates a new insertion-ordered set on each create call, supplies a fixed background-source
 * message, and runs the same constant check on five values in argument order.
 */
package app.battery.gradient;

import common.Callback;

import factory.InstanceFactory;

import java.util.LinkedHashSet;

import platform.AdConstants;

/**
 * Factory for LinkedHashSet and supplier for a BackgroundSource error message.
 */
public final class LinkedHashSetFactory implements Callback, InstanceFactory {

    @Override
    public Object create() {
        return new LinkedHashSet<>();
    }

    @Override
    public Object get() {
        return "BackgroundSource don't found. Can't create Color";
    }

    /**
     * The values are checked first to last, so if one verify call throws, the later arguments are
     * not checked.
     */
    public static void verifyAll(int l, int l2, int l3, int l4, int l5) {
        AdConstants.verify(l);
        AdConstants.verify(l2);
        AdConstants.verify(l3);
        AdConstants.verify(l4);
        AdConstants.verify(l5);
    }
}
