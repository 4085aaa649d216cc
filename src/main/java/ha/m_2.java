package ha;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** Image loader transformation under its shrunk name: crops the bitmap to fill the target, centred. */
public class m_2 extends CenterCrop {
}
