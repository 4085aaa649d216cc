/*
 * Wraps an InputConnection so that content committed by an input method goes first to a
 * ContentCommitHandler. When the handler returns false, the wrapped connection handles the content
 * as usual.
 */
package inputmethod;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final ContentCommitHandler callback;

    public ContentInputConnection(InputConnection ic, ContentCommitHandler b) {
        super(ic, false);
        this.callback = b;
    }

    @RequiresApi(25)
    @Override
    public final boolean commitContent(@Nullable InputContentInfo args, int flags, @Nullable Bundle composer) {
        // A null input, or an API below 25, gives a null ContentInfo, which is still passed to the
        // handler.
        ContentInfo contentInfoCompat = (args == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) ? null : new ContentInfo(new ContentInfo.PlatformContentInfo(args));
        if (this.callback.onCommitContent(contentInfoCompat, flags, composer)) {
            return true;
        }
        return super.commitContent(args, flags, composer);

    }
}
