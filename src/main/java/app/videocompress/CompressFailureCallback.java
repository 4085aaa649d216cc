/*
 * Handles a failed compression. It deletes whatever sits at the output path, marks the result as
 * not compressed with an error text as its name, and sends the result to the messenger. The
 * message uses code 6, and the result is stored under the key compress_result.
 */
package app.videocompress;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import antivirus.security.clean.master.battery.ora.R;

import fileutil.FileUtils;

import functional.ValueConsumer;

import java.io.File;

import ora.lib.videocompress.service.VideoCompressService;

import video.compress.data.CompressInfo;

public final class CompressFailureCallback implements ValueConsumer {

    public final String filePath;
    public final CompressInfo result;
    public final Context context;
    public final Messenger messenger;

    public CompressFailureCallback(String filePath, CompressInfo result, Context context, Messenger messenger) {
        this.filePath = filePath;
        this.result = result;
        this.context = context;
        this.messenger = messenger;
    }

    @Override
    public void accept(Object throwable) {
        File file = new File(this.filePath);
        // Removes any file at filePath so no output from the failed run is left behind.
        if (file.exists()) {
            FileUtils.deleteFile(file);
        }

        this.result.compressed = false;
        this.result.name = this.context.getString(R.string.error_occur_during_compress);
        int code = VideoCompressService.defaultCode;
        try {
            // Uses code 6, where a successful finish in CompressTask sends code 5. The result
            // travels under the same key in both cases.
            Message msg = Message.obtain(null, 6);
            Bundle bundle = new Bundle();
            bundle.putSerializable("compress_result", this.result);
            msg.setData(bundle);
            messenger.send(msg);
        } catch (RemoteException ignored) {}
    }
}
