package app.icons;

import android.text.TextUtils;
import android.util.Log;

import androidx.media3.common.Metadata;

import app.ads.PreconditionChecks;
import app.media.InputFrame;
import app.util2.StringConcat;

import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Base for metadata decoders; it also holds the shared logging that task error handlers use.
 */
public abstract class AdaptiveRenderer {

    /**
     * Whether log output of adaptive rendering is enabled.
     */
    public static boolean enabled;

    /**
     * Invoked when an error occurs.
     *
     * @param what  the type of failure that occurred.
     * @param extra extra information about the failure.
     */
    public abstract void onError(int what, String extra);

    public abstract void onTracks(List label);

    public abstract void onResult(int startTime, int processedAt, com.trustlook.sdk.data.b_2 result);

    /**
     * Decodes the metadata held in the buffer of the given frame.
     *
     * @param input the frame to decode.
     * @return the decoded metadata
     */
    public Metadata decode(InputFrame input) {
        ByteBuffer data = input.data;
        // The frame data must be array-backed, at position 0 and with array offset 0. Otherwise
        // the check fails before decodeBuffer is reached.
        PreconditionChecks.checkArgumentSimple(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0);
        return decodeBuffer(input, data);
    }

    public abstract Metadata decodeBuffer(InputFrame input, ByteBuffer data);
    public static void logError(Throwable t) {
        // Errors are discarded entirely while enabled is false.
        if (!enabled) {
            return;
        }
        // An UnknownHostException goes to standard error, not to the warning log.
        if ((t instanceof UnknownHostException)) {
            // host could not be resolved
            t.printStackTrace();
            return;
        }
        Log.w("AdaptiveRendering", t);
    }

    public abstract void flush();

    public abstract void release();

    /**
     * Logs a message
     *
     * @param sender    The object that is logging the message.
     * @param message   The message to log.
     * @param isError   Whether the message should be logged as an error.
     * @param arguments The list of arguments for formatting the message.
     */
    public static void log(Object sender, String message, boolean isError, Object... arguments) {
        // Nothing is formatted or logged while enabled is false.
        if (!enabled) {
            return;
        }
        // With no arguments the message is used verbatim, so a literal % needs no escaping.
        if (arguments.length != 0) {
            // A format failure is swallowed, and the unformatted message is logged instead.
            try {
                message = String.format(message, arguments);
            } catch (Throwable t) {
            }
        }
        if (sender != null) {
            String txt = sender.toString();
            // Sender "Ctl" and message "x" give "[Ctl] x". A null or empty toString adds no
            // prefix.
            if (!TextUtils.isEmpty(txt)) {
                message = StringConcat.concat("[", txt, "] ", message);
            }
        }
        if (isError) {
            Log.e("AdaptiveRendering", message);
            return;
        }
        Log.d("AdaptiveRendering", message);
    }
}
