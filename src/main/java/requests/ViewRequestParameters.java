package requests;

import io.bidmachine.AdRequestParameters;

/** Request parameters of a view (banner) ad load. */
public class ViewRequestParameters extends AdRequestParameters {
}
