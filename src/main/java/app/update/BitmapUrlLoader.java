/*
 * Downloads and decodes an image from a URL on the calling thread, then posts the outcome to the
 * main looper for the DialogImageTask. Success posts an ei task holding the bitmap. A decode that
 * yields null, or an IOException, posts an a0_2 task instead.
 */
package app.update;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.sdk.a0_2;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ironsource.ei;

import ioutil.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class BitmapUrlLoader implements Runnable
{
    public final String url;
    public final DialogImageTask task;

    @Override
    public void run()
    {
        InputStream inputStream = null;
        try
        {
            URL u = new URL(url);
            // A malformed URL also lands in the IOException branch, since MalformedURLException is
            // a subclass of it. The finally block hands the stream, possibly still null, to
            // closeQuietly on every path.
            inputStream = FirebasePerfUrlConnection.openStream(u);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            if (bitmap != null)
            {
                new Handler(Looper.getMainLooper()).post(new ei(1, task, bitmap));
            }
            else
            {
                new Handler(Looper.getMainLooper()).post(new a0_2(task, 2));
            }
        }
        catch (IOException e)
        {
            UpdateController.logger.error(null, e);
            new Handler(Looper.getMainLooper()).post(new a0_2(task, 2));
        }
        finally
        {
            IoUtils.closeQuietly(inputStream);
        }
    }

    public BitmapUrlLoader(String url, DialogImageTask task)
    {
        this.url = url;
        this.task = task;
    }
}
