// Stand-in for the Open Measurement part of the Google Mobile Ads SDK (shrunk name): the registry of open ad sessions; without the SDK there is none.
package ads_mobile_sdk;

import java.util.ArrayList;
import java.util.Collection;

public final class o6_2 {
    public static o6_2 c;

    public final Collection a = new ArrayList();
}
