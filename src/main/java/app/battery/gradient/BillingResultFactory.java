/*
 * Shuts down an executor passed to accept, supplies a fixed resource-source message, and builds
 * billing results from a response code and a debug message. The class has no fields, so these
 * roles share no state.
 */
package app.battery.gradient;

import com.android.billingclient.api.BillingResult;

import common.Callback;

import java.util.concurrent.ExecutorService;

import functional.ValueConsumer;

public final class BillingResultFactory implements Callback, ValueConsumer {
    @Override
    public void accept(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    @Override
    public Object get() {
        return "ResourceSource don't found. Set one of: html, xml";
    }

    /**
     * Both values are set on a fresh builder before build, so the result carries exactly the given
     * code and message.
     */
    public static BillingResult createBillingResult(int responseCode, String debugMessage) {
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.setResponseCode(responseCode);
        builder.setDebugMessage(debugMessage);
        BillingResult result = builder.build();
        return result;
    }
}
