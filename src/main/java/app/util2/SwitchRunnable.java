/*
 * Runs one of two actions chosen by kind: kind 0 calls b() on the payload as an ls0, and any other
 * kind passes the payload to s9.o_2.b as a ByteArrayInputStream. A payload that does not match its
 * kind fails with ClassCastException.
 */
package app.util2;

import ads_mobile_sdk.ls0;

import java.io.ByteArrayInputStream;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    
    public SwitchRunnable(Object obj, int i) {
        kind = i;
        payload = obj;
    }
    
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ls0) payload).b();
                break;
            default:
                s9.o_2.b((ByteArrayInputStream) payload);
                break;
        }
    }
}
