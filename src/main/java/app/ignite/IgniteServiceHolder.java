/*
 * Mutable holder that keeps the Ignite service API binding, its session and its listener together;
 * every field starts null.
 */
package app.ignite;

import callback.IgniteListener;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

import session.IgniteSession;

public final class IgniteServiceHolder {
    public IIgniteServiceAPI api;
    public IgniteSession session;
    public IgniteListener listener;
}
