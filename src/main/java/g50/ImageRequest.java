package g50;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.m_2;

import app.glide.AppGlideRequests;

/**
 * The app's image requests under the name the break-in alert screen uses: w(model) loads any
 * model (e.g. an app icon model), x(path) a file path.
 */
public class ImageRequest extends AppGlideRequests {
    public ImageRequest(RequestManager manager) {
        super(manager);
    }

    public m_2<Drawable> w(Object model) {
        return p(model);
    }

    public m_2<Drawable> x(String path) {
        return q(path);
    }
}
