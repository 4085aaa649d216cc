package messaging;

import android.content.Context;

import messages.MessageTypeHelper;

/** The side message type under the name the side message view reads; see {@link MessageTypeHelper}. */
public final class SideMessageTypeHelper {
    private SideMessageTypeHelper() {
    }

    public static int getSideMessageType(Context context) {
        return MessageTypeHelper.getMessageType(context);
    }
}
