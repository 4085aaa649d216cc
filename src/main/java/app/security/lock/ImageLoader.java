/*
 * Loads an app's icon by package name into an ImageView through Glide, applying three
 * transformations as one chain. The last of them rounds the corners. zza returns the int from
 * zzqm.zzd().
 */
package app.security.lock;

import android.content.Context;
import android.widget.ImageView;

import utils.DensityUtils;
import app.image.AdPresenter;
import app.image.ImageTransformation;
import app.image.RoundedTransformation;
import app.applock.model.AppIconModel;

import com.google.android.gms.internal.measurement.zzqm;
import com.google.android.gms.measurement.internal.zzfy;

import dh.x_2;

import java.util.List;

public final class ImageLoader implements x_2 {
   public static final ImageLoader INSTANCE = new ImageLoader();

   public static void loadImage(Context context, String pkg, ImageView imageView) {
      // dpToPx makes the 30dp corner radius scale with screen density.
      y9.g_2 transformation = new y9.g_2<>(new AdPresenter(), new ImageTransformation(0), new RoundedTransformation(DensityUtils.dpToPx(30.0F), 5));
      com.bumptech.glide.Glide.with(context).load(new AppIconModel(pkg)).apply((qa.h_2) new qa.h_2().F(transformation, true)).into(imageView);
   }

   @Override
   public Object zza() {
      List list = zzfy.a;
      return (int) zzqm.zzd();
   }
}
