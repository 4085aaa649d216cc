/*
 * Groups three unrelated helpers that share no state. A transcoder turns a GIF drawable's decoder
 * data into a byte array resource. A formatter renders a millisecond duration as hours, minutes or
 * seconds through string resources. Two billing reporters build an event from a billing result and
 * pass it to a listener's log.
 */
package app.encode;

import android.content.Context;

import antivirus.security.clean.master.battery.ora.R;

import billing.ServiceListener;
import billing.ServiceListenerImpl;
import app.buffer.ByteArrayResource;
import app.engine.ConfigArray;
import app.gif.GifDrawable;
import app.load.Options;
import app.util.ByteBufferUtil;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.zzdc;
import com.google.android.gms.internal.play_billing.zzjl;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.internal.play_billing.zzjz;

import java.nio.ByteBuffer;

public final class ByteBufferEncoder implements ResourceTranscoder {

    @Override
    public ConfigArray transcode(ConfigArray toLoad, Options options) {
        GifDrawable toEncode = (GifDrawable) toLoad.get();
        // Working on a read-only view leaves the decoder's own buffer position and limit
        // untouched.
        ByteBuffer byteBuffer = toEncode.state.loader.decoder.data.asReadOnlyBuffer();
        // Reuses the backing array when it covers the whole buffer, otherwise copies the content.
        byte[] byteArray;
        ByteBufferUtil.BufferSlice slice = null;
        if(!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            slice = new ByteBufferUtil.BufferSlice(
                    byteBuffer.array(),
                    byteBuffer.arrayOffset()
                    ,byteBuffer.limit()
            );
        }
        if(slice!=null && slice.offset == 0 && slice.limit == slice.array.length) {
            byteArray = byteBuffer.array();
        } else {
            ByteBuffer clone = byteBuffer.asReadOnlyBuffer();
            byteArray = new byte[clone.limit()];
            // The position is reset to 0 before the bulk get, so the copy runs from index 0 up to
            // the limit whatever the current position was.
            clone.position(0);
            clone.get(byteArray);
        }
        return new ByteArrayResource(byteArray);
    }

    /**
     * Picks the largest unit that is strictly exceeded and truncates by integer division. For
     * example, 90,000 ms gives 1 min. Exactly 3,600,000 ms is not over an hour, so it gives 60
     * mins. Anything up to 60,000 ms is shown in seconds, and 999 ms shows as 0.
     */
    public static String formatDuration(Context context,long durationInMs) {
        if (durationInMs > 60 * 60 * 1000L) {
            return context.getString(R.string.number_hrs, durationInMs / (60 * 60 * 1000L));
        } else if (durationInMs > 60 * 1000L) {
            return context.getString(R.string.number_mins, durationInMs / (60 * 1000L));
        } else {
            return context.getString(R.string.number_secs, durationInMs / 1000L);
        }
    }

    /**
     * Builds the event with a null message and the unspecified broadcast action, then logs it with
     * the extra value. The listener must be a ServiceListenerImpl, or the cast throws
     * ClassCastException.
     */
    public static void reportResult(zzjs reason, BillingResult billingResult,ServiceListener serviceListener, int code, int extra) {
        zzjl event = zzdc.zzb(reason, code, billingResult, null, zzjz.BROADCAST_ACTION_UNSPECIFIED);
        ((ServiceListenerImpl) serviceListener).log(event, extra);
    }

    /**
     * Works like reportResult, but the given message is carried into the event.
     */
    public static void reportResultWithMessage(zzjs reason, BillingResult billingResult,ServiceListener serviceListener, int code, int extra, String message) {
        zzjl event = zzdc.zzb(reason, code, billingResult, message, zzjz.BROADCAST_ACTION_UNSPECIFIED);
        ((ServiceListenerImpl) serviceListener).log(event, extra);
    }
}
