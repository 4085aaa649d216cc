// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package jh;

import java.util.UUID;

/** Response info of a loaded ad. */
public class c0_2 implements adsdk.ResponseInfo {
    public final String responseId = UUID.randomUUID().toString();
    public final i_2 source = new i_2("Placeholder");

    /** The ad source that filled the request. */
    public i_2 c() {
        return source;
    }

    /** The response id. */
    public String e() {
        return responseId;
    }

    @Override
    public String getResponseId() {
        return responseId;
    }
}
