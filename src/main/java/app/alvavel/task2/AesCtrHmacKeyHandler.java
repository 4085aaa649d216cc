/*
 * Adapts one stateless object to several unrelated callback interfaces, each method working on its
 * own. The main path is parseKey, which turns a serialized AES-CTR-HMAC AEAD key proto into an
 * AeadKey after checking its type URL and three version fields. The other methods classify small
 * integer codes, match five-int codes, gate a screen, rethrow errors and type-check events.
 */
package app.alvavel.task2;

import app.aead.AeadKey;
import app.aead.AeadParameters;
import app.ads.AdEvent;
import app.core.AppConfig;
import app.core.ThLogger;
import app.events.EventNotifier;
import app.keybytes.ByteArrays;
import app.keybytes.SecretKeyBytes;
import app.keyenum.ProtoEnums;
import app.keys.AesCtrHmacAeadKeyProto;
import app.keyserial.KeyParsing;
import app.keyserial.SerializedKey;
import app.keyserial.SerializedProtoKey;
import launcher.ScreenLauncher;
import app.metadata.TagDecoder;
import functional.ValueConsumer;

import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.p_2;

import java.security.GeneralSecurityException;

import ora.lib.alvavel.ui.presenter.AlvaVelMainPresenter;

public final class AesCtrHmacKeyHandler implements ValueConsumer, KeyParsing.ParseFunction, EventNotifier.Callback, TagDecoder.FrameFilter, ScreenLauncher.ShowCondition {
    /**
     * Maps codes 1 and 2 to true and 3 and 4 to false; any other value reaches throw null, which
     * throws a NullPointerException.
     */
    public static boolean isFirstOrSecond(int i) {
        if (i == 1 || i == 2) {
            return true;
        }
        if (i == 3 || i == 4) {
            return false;
        }
        throw null;
    }

    /**
     * Same scheme paired the other way: 1 and 3 give true, 2 and 4 give false, and anything else
     * throws a NullPointerException.
     */
    public static boolean isFirstOrThird(int i) {
        if (i == 1 || i == 3) {
            return true;
        }
        if (i == 2 || i == 4) {
            return false;
        }
        throw null;
    }

    @Override
    public boolean accepts(int i, int i2, int i3, int i4, int i5) {
        // One of two fixed triples must match in i2..i4; i == 2 then accepts any i5, otherwise i5
        // must equal 77 or 84 respectively. Example: (2, 67, 79, 77, 0) passes, but (1, 67, 79,
        // 77, 0) fails.
        if (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) {
            return true;
        }
        if (i2 == 77 && i3 == 76 && i4 == 76) {
            if (i5 == 84 || i == 2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void accept(Object obj) {
        // A non-Throwable argument fails the cast below with a ClassCastException instead of being
        // rethrown.
        ThLogger logger = AlvaVelMainPresenter.logger;
        // rethrows the received error unchecked
        throw sneakyThrow((Throwable) obj);
    }

    @Override
    public boolean shouldShow() {
        return ScreenLauncher.canShow(AppConfig.appContext);
    }

    @Override
    public androidx.datastore.preferences.protobuf.o_2 parseKey(SerializedKey serializedKey) throws GeneralSecurityException {
        // Only SerializedProtoKey inputs are supported; any other SerializedKey fails this cast
        // with a ClassCastException.
        SerializedProtoKey protoKey = (SerializedProtoKey) serializedKey;
        if (protoKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            try {
                AesCtrHmacAeadKeyProto keyProto = AesCtrHmacAeadKeyProto.parseFrom(protoKey.value, p_2.a());
                // Versions are checked outer key first, then the AES-CTR part, then the HMAC part,
                // so the message names the first nonzero one found.
                if (keyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                } else if (keyProto.getAesCtrKey().getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted");
                } else if (keyProto.getHmacKey().getVersion() == 0) {
                    AeadParameters.Builder paramsBuilder = AeadParameters.builder();
                    // Key sizes come from the actual key byte lengths, so a 32-byte AES key value
                    // yields an AES key size of 32.
                    paramsBuilder.setAesKeySizeBytes(keyProto.getAesCtrKey().getKeyValue().size());
                    paramsBuilder.setHmacKeySizeBytes(keyProto.getHmacKey().getKeyValue().size());
                    paramsBuilder.setIvSizeBytes(keyProto.getAesCtrKey().getParams().getIvSize());
                    paramsBuilder.setTagSizeBytes(keyProto.getHmacKey().getParams().getTagSize());
                    paramsBuilder.hashType = ProtoEnums.toHashType(keyProto.getHmacKey().getParams().getHash());
                    // The variant comes from the wrapper's output prefix type, not from anything
                    // inside the proto.
                    paramsBuilder.variant = ProtoEnums.toVariant(protoKey.outputPrefixType);
                    AeadParameters parameters = paramsBuilder.build();
                    AeadKey.Builder keyBuilder = new AeadKey.Builder();
                    keyBuilder.aesKeyBytes = null;
                    keyBuilder.hmacKeyBytes = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = parameters;
                    keyBuilder.aesKeyBytes = new SecretKeyBytes(ByteArrays.wrap(keyProto.getAesCtrKey().getKeyValue().x()));
                    keyBuilder.hmacKeyBytes = new SecretKeyBytes(ByteArrays.wrap(keyProto.getHmacKey().getKeyValue().x()));
                    keyBuilder.idRequirement = protoKey.idRequirement;
                    return keyBuilder.build();
                } else {
                    throw new GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted");
                }
            } catch (a0_2 e) {
                // A proto decoding failure becomes a GeneralSecurityException with a fixed
                // message, and the original cause is not attached.
                throw new GeneralSecurityException("Parsing AesCtrHmacAeadKey failed");
            }
        } else {
            throw new IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
        }
    }

    /**
     * Only casts its argument to AdEvent, so a wrong type throws ClassCastException and null
     * throws NullPointerException via getClass.
     */
    @Override
    public void invoke(Object obj) {
        ((AdEvent) obj).getClass();
    }

    /**
     * The cast to T is erased, so the throwable leaves unchanged even when checked; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...) to end the path.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
