/*
 * Creates a new empty sorted concurrent map on each create call and supplies a fixed
 * placeholder-source message that names the accepted keys. The listener action only casts its
 * argument, so a non-listener argument throws ClassCastException and nothing else happens.
 */
package app.battery.gradient;

import playback.PlaybackListener;

import analyticsutil.ListenerList;

import codec.CodecAdapter;

import java.util.concurrent.ConcurrentSkipListMap;

import common.Callback;

import factory.InstanceFactory;

/**
 * Factory for ConcurrentSkipListMap and supplier for PlaceholderSource errors.
 */
public final class ConcurrentSkipListMapFactory implements Callback, ListenerList.ListenerAction, InstanceFactory,
        CodecAdapter.Factory {

    @Override
    public Object create() {
        return new ConcurrentSkipListMap<>();
    }

    @Override
    public void invoke(Object e) {
        ((PlaybackListener) e).getClass();
    }

    @Override
    public Object get() {
        return "PlaceholderSource don't found. Set one of: name, color, gradient";
    }

}
