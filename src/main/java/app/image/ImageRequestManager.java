package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.m_2;

import java.io.File;

/** The app's request manager as the break-in list uses it: loads a file (a break-in photo). */
public interface ImageRequestManager {
    m_2<Drawable> load(File file);
}
