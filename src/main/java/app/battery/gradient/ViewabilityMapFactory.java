/*
 * Creates a new empty TreeMap on each create call, supplies a fixed viewability-params message,
 * and stores packed colors by key. The listener action only casts its argument.
 */
package app.battery.gradient;

import playback.PlaybackListener;

import analyticsutil.ListenerList;

import android.graphics.Color;

import common.Callback;

import factory.InstanceFactory;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * Factory for a TreeMap and supplier of the error message for ViewabilityTrackerParams creation.
 */
public final class ViewabilityMapFactory implements Callback, ListenerList.ListenerAction, InstanceFactory {

    public static void putColor(int r, int g, int b, HashMap map, String key) {
        // Color.rgb packs the components with alpha 255, so 255, 0, 0 becomes 0xFFFF0000. A
        // duplicate key overwrites the earlier color.
        map.put(key, Color.rgb(r, g, b));
    }

    @Override
    public Object create() {
        return new TreeMap<>();
    }

    @Override
    public void invoke(Object e) {
        ((PlaybackListener) e).getClass();
    }

    @Override
    public Object get() {
        return "Can't create ViewabilityTrackerParams";
    }

}
