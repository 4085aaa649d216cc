package app.admob;

import jh.c0_2;

/** Logs the response of an ad that could not be shown, so the failing source can be seen. */
public final class ResponseInfoHandler {
    private ResponseInfoHandler() {
    }

    public static void handle(c0_2 responseInfo) {
        if (responseInfo == null) {
            AdmobUtils.log.debug("No response info");
            return;
        }
        AdmobUtils.log.debug("Response id: " + responseInfo.getResponseId() + ", ad source: "
                + AdmobUtils.getSourceName(responseInfo));
    }
}
