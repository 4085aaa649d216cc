/*
 * Stateless adapter that implements five unrelated callback interfaces with one method each, plus
 * a string helper. No method depends on another method or on any field.
 */
package app.util2;

import aesparams.AesParameters;
import aestemplate.AesKeyTemplate;

import androidx.datastore.preferences.protobuf.o_2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import component.Context;
import component.PrimitiveFactory;
import fips.FipsMode;
import hmac.HmacKey;
import hmacmanager.HmacKeyManager;
import keytemplate.KeyTemplate;
import keytemplate.KeyTemplateSource;
import registry.KeyRegistry;
import remoteconfig.RemoteConfigClient;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class CryptoFactoryCallback implements KeyTemplateSource, PurchasesUpdatedListener, PrimitiveFactory, SuccessContinuation, KeyRegistry.Callback {
    /**
     * Appends j in decimal after str, so (42, "id") gives "id42".
     */
    public static String appendLong(long j, String str) {
        StringBuilder builder = new StringBuilder(str);
        builder.append(j);
        return builder.toString();
    }

    @Override // keytemplate.KeyTemplateSource
    public final KeyTemplate[] getKeyTemplates() {
        // Returns exactly one template, an AES template with the DEFAULT variant.
        AesParameters.Variant variant = AesParameters.Variant.DEFAULT;
        return new KeyTemplate[]{new AesKeyTemplate(variant, 16)};
    }

    @Override // registry.KeyRegistry.Callback
    public final Object createPrimitive(o_2 message) throws GeneralSecurityException {
        // The cast makes any message that is not an HmacKey fail with ClassCastException before
        // the FIPS check.
        HmacKey hmacKey = (HmacKey) message;
        HmacKeyManager keyManager = new HmacKeyManager();
        FipsMode.FipsAlgorithm algorithm = FipsMode.FipsAlgorithm.ALGORITHM_REQUIRES_BORINGCRYPTO;
        // A key manager is returned only when the FIPS algorithm that needs the native crypto
        // module is supported; otherwise the call throws GeneralSecurityException.
        if (algorithm.isSupported()) {
            return keyManager;
        }
        throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
    }

    @Override // component.PrimitiveFactory
    public final Object getScheduledExecutor(Context context) {
        // Returns the scheduled executor held by ExecutorsRegistrar.a, cast to
        // ScheduledExecutorService.
        return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        // Passes the billing result and the purchase list unchanged to jh_2.b.
        com.inmobi.media.jh_2.b(billingResult, list);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // Ignores the previous task's result and continues the chain with a fresh remote config
        // fetch task.
        return RemoteConfigClient.INSTANCE.fetch();
    }
}
