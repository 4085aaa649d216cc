/*
 * Converts and builds values for several interfaces through one class that the callers receive as
 * a parser, score provider, JSON object decoder or primitive constructor. The methods share no
 * state; each one checks its input and returns a value or throws. They cover codec scoring, bitmap
 * decoding, reading a filename and Base64 contents from JSON, parsing AES-CMAC parameters from a
 * serialized key template, and choosing a ChaCha20-Poly1305 implementation for a key.
 */
package app.crypto2;

import android.graphics.Bitmap;
import android.util.Base64;
import android.util.JsonReader;

import androidx.datastore.preferences.protobuf.o_2;

import crypto.Parameters;
import app.crypto.aead.ChaCha20Poly1305Key;
import app.crypto.chacha.ChaCha20Poly1305Jce;
import app.crypto.chacha.ChaCha20Poly1305Software;
import fips.FipsUtil;
import app.crypto.internal.ParametersParsing;
import app.crypto.internal.PrimitiveConstructor;
import app.crypto.internal.ProtoParametersSerialization;
import app.crypto.mac.AesCmacParameters;
import app.crypto.mac.internal.AesCmacVariants;

import app.image.ImageDecodingException;
import app.image.bitmap.BitmapDecoder;
import app.image.decode.DecodeException;

import app.json.JsonDecoding;

import app.keys.AesCmacKeyFormat;
import app.keys.KeyTemplateProto;

import app.report.FileEntry;

import app.util2.TextBuilderUtil;

import media.codec.CodecInfo;
import media.codec.CodecUtil;

import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.p_2;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoCodecs implements CodecUtil.ScoreProvider, ParametersParsing.Parser, JsonDecoding.ObjectDecoder, PrimitiveConstructor.Function {
    /**
     * Returns str followed by str2 and then the char, so ('!', "a", "b") gives "ab!".
     */
    public static String concatWithChar(char c, String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Scores a codec 1 when its name starts with "OMX.google" and 0 otherwise; the argument must
     * be a CodecInfo or the cast throws ClassCastException.
     */
    @Override
    public int isGoogleOmxCodec(Object obj) {
        return ((CodecInfo) obj).name.startsWith("OMX.google") ? 1 : 0;
    }

    /**
     * Rethrows both failure types as ImageDecodingException; a DecodeException's message records
     * data.length and inputLength so a length mismatch can be seen in the log.
     */
    public Bitmap decodeBitmap(int inputLength, byte[] data) throws ImageDecodingException {
        try {
            return BitmapDecoder.decode(inputLength, data);
        } catch (DecodeException e) {
            throw new ImageDecodingException("Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = " + inputLength + ")", e);
        } catch (IOException e2) {
            throw new ImageDecodingException(e2);
        }
    }

    /**
     * Reads one JSON object into a FileEntry; keys other than "filename" and "contents" are
     * skipped, and a repeated key keeps its last value.
     */
    @Override
    public Object readFileEntry(JsonReader jsonReader) throws IOException {
        String filename = null;
        byte[] contents = null;
        String name;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            name = jsonReader.nextName();
            if (name.equals("filename")) {
                filename = jsonReader.nextString();
                if (filename == null) {
                    throw new NullPointerException("Null filename");
                }
            } else if (name.equals("contents")) {
                // Contents are Base64 text without line wrapping; Android's decoder throws
                // IllegalArgumentException on malformed input rather than returning null.
                contents = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                if (contents == null) {
                    throw new NullPointerException("Null contents");
                }
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Both properties are required, and an object lacking either still consumes the whole
        // object before failing.
        if (filename != null) {
            if (contents != null) {
                return new FileEntry(filename, contents);
            }
        }
        // Lists each missing property in the error, so an object with only "filename" reports "
        // contents" after the prefix.
        StringBuilder builder = new StringBuilder();
        if (filename == null) {
            builder.append(" filename");
        }
        if (contents == null) {
            builder.append(" contents");
        }
        throw new IllegalStateException(TextBuilderUtil.prependBuilder(builder, "Missing required properties:"));
    }

    /**
     * Turns a key template whose type URL names AesCmacKey into AesCmacParameters, taking key size
     * and tag size from the parsed format and the variant from the output prefix type.
     */
    @Override
    public Parameters parseAesCmacParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
        KeyTemplateProto keyTemplate = serialization.keyTemplate;
        String typeUrl = keyTemplate.getTypeUrl();
        if (typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            AesCmacKeyFormat keyFormat;
            try {
                // Any a0_2 thrown here or in the builder calls below is rethrown as
                // GeneralSecurityException with the cause kept.
                keyFormat = AesCmacKeyFormat.parseFrom(keyTemplate.getValue(), p_2.a());
                AesCmacParameters.Builder builder = AesCmacParameters.builder();
                builder.setKeySizeBytes(keyFormat.getKeySize());
                builder.setTagSizeBytes(keyFormat.getParams().getTagSize());
                builder.variant = AesCmacVariants.fromOutputPrefixType(keyTemplate.getOutputPrefixType());
                return builder.build();
            } catch (a0_2 e) {
                throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", e);
            }
        }
        // A template for any other key type is a caller error, so it throws
        // IllegalArgumentException, not GeneralSecurityException.
        throw new IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseParameters: " + typeUrl);
    }

    /**
     * Uses the JCE cipher when getCipher succeeds and falls back to ChaCha20Poly1305Software when
     * it throws; the argument must be a ChaCha20Poly1305Key.
     */
    @Override
    public Object createChaCha20Key(o_2 key) throws GeneralSecurityException {
        ChaCha20Poly1305Key chaChaKey = (ChaCha20Poly1305Key) key;
        try {
            // Called only as a probe; its result is discarded and a failure selects the software
            // path.
            ChaCha20Poly1305Jce.getCipher();
        } catch (GeneralSecurityException e) {
            // No JCE cipher available: use the software cipher with the key
            byte[] keyBytes = chaChaKey.keyBytes.bytes.toByteArray();
            chaChaKey.outputPrefix.toByteArray();
            return new ChaCha20Poly1305Software(keyBytes);
        }
        Cipher cipher = ChaCha20Poly1305Jce.getCipher();
        byte[] keyBytes = chaChaKey.keyBytes.bytes.toByteArray();
        chaChaKey.outputPrefix.toByteArray();
        cipher.getProvider();
        // The JCE path refuses to build when the non-FIPS compatibility check fails.
        if (!FipsUtil.Compatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
            throw new GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.");
        }
        // ChaCha20 keys are exactly 32 bytes, so a 16-byte key throws InvalidKeyException here.
        if (keyBytes.length != 32) {
            throw new InvalidKeyException("The key length in bytes must be 32.");
        }
        return new ChaCha20Poly1305Jce(new SecretKeySpec(keyBytes, "ChaCha20"));
    }
}
