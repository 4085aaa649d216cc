package ads.view

import adcore.BaseAdListener
import adcore.ConfigArray

/** Listener combining [BaseAdListener] and [ConfigArray]. */
public interface FullAdListener : BaseAdListener, ConfigArray {

    /** Does nothing by default. */
    public override fun onEvent(name: String) {}

}
