/*
 * On construction, attaches the ad's display event list to the inherited events.
 */
package ad.events

import com.ralrero.protobuf.adcom.Ad
import mapping.EventConfigMapper

open class DisplayEventAd(ad: Ad) : AdWrapper(ad) {
    init {
        EventConfigMapper.attach(events, ad.display.eventList)
    }
}
