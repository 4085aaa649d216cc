/*
 * Serves two unrelated callbacks: a task listener that triggers an app refresh when a Boolean task
 * succeeds with true, and a serializer that turns AES-GCM-SIV parameters into a key template
 * carrying the key size and the output prefix type.
 */
package facebook.callback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.shaded.protobuf.x_2;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import aead.AesGcmSivParameters;
import app.keys.AesGcmSivKeyFormat;
import app.keys.KeyTemplate;
import controller.AppController4;
import controller.AppRefresher;
import keyparams.KeyParameters;
import protoconvert.AesGcmSivProtoConverter;
import serialization.ParametersSerializer;
import serialization.SerializedParameters;

public final class AesGcmSivKeyManager implements OnCompleteListener<Boolean>, ParametersSerializer.SerializerFunction {
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task<Boolean> task) {
        // The && order means getResult is read only after isSuccessful, and the refresh also needs
        // AppController4.instance to be set; a false or null result does nothing.
        if (task.isSuccessful() && Boolean.TRUE.equals(task.getResult()) && AppController4.instance != null) {
            AppRefresher.refresh();
        }
    }

    @Override // serialization.ParametersSerializer.SerializerFunction
    public SerializedParameters serializeParameters(KeyParameters input) throws GeneralSecurityException {
        // Throws ClassCastException if given parameters of another kind.
        AesGcmSivParameters aesGcmSivParams = (AesGcmSivParameters) input;
        KeyTemplate.Builder newBuilder = KeyTemplate.newBuilder();
        newBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        x_2.a_2 formatBuilder = AesGcmSivKeyFormat.newBuilder();
        // The key size in bytes, e.g. 32, is copied into the key format, while the variant alone
        // picks the output prefix type.
        int keySize = aesGcmSivParams.keySizeBytes;
        formatBuilder.f();
        AesGcmSivKeyFormat.setKeySize((AesGcmSivKeyFormat) formatBuilder.b, keySize);
        newBuilder.setValue(((AesGcmSivKeyFormat) formatBuilder.b()).g());
        newBuilder.setOutputPrefixType(AesGcmSivProtoConverter.toOutputPrefixType(aesGcmSivParams.variant));
        return SerializedParameters.create(newBuilder.b());
    }

    /**
     * Copies the map first, so later changes to the argument don't show through the returned
     * read-only view.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
