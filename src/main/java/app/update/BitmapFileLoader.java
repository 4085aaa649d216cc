/*
 * Decodes an image file on whatever thread runs it, then posts to the main looper. On success it
 * posts an ImageBindingTask carrying the bitmap for the DialogImageTask. When
 * BitmapFactory.decodeFile returns null for a missing or undecodable file, it posts an a0_2 built
 * from the same task.
 */
package app.update;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.sdk.a0_2;

import app.bridge.ImageBindingTask;

public final class BitmapFileLoader implements Runnable
{
    public final DialogImageTask task;
    public final String path;

    @Override
    public void run()
    {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null)
        {
            new Handler(Looper.getMainLooper()).post(new ImageBindingTask(2, task, bitmap));
        }
        else
        {
            new Handler(Looper.getMainLooper()).post(new a0_2(task, 2));
        }
    }

    public BitmapFileLoader(String path, DialogImageTask task)
    {
        this.path = path;
        this.task = task;
    }
}
