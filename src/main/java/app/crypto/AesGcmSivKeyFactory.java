/*
 * Turns a SIV key request into a serialized AES-GCM-SIV key, wraps image decoding so its failures
 * surface as BitmapDecodeException, and accepts an event callback. The three methods share no
 * state: createKey reads only its argument, and decodeBitmap reads only its arguments.
 */
package app.crypto;

import android.graphics.Bitmap;

import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.x_2;

import java.io.IOException;
import java.security.GeneralSecurityException;

import app.keys.AesGcmSivKey;
import app.keys.KeyMaterial;

import dispatch.EventDispatcher.Callback;

import events.AdEvent;

import imaging.BitmapUtils;

import keyconvert.VariantConverter;

import keydata.SivKeyData;

import keyserial.KeyCreators;
import keyserial.SerializedKey;

import parsing.ImageParseException;

public final class AesGcmSivKeyFactory implements KeyCreators.KeyCreator, Callback {

    @Override
    public SerializedKey createKey(androidx.datastore.preferences.protobuf.o_2 keyProto)
            throws GeneralSecurityException {
        // The cast throws ClassCastException for any proto that is not a SivKeyData.
        SivKeyData createKeyRequest = (SivKeyData) keyProto;

        x_2.a_2 aesGcmSivKey = AesGcmSivKey.newBuilder();
        byte[] keyBytes = createKeyRequest.keyBytes.secret.toByteArray();
        // Wraps the whole secret array, from offset 0 through its length, as the key value.
        i_2.f_2 key =  i_2.k(0, keyBytes.length, keyBytes);
        aesGcmSivKey.f();
        AesGcmSivKey.setKeyValue((AesGcmSivKey) aesGcmSivKey.b, key);
        AesGcmSivKey aesKey = (AesGcmSivKey) aesGcmSivKey.b();

        // The output prefix comes from the request's variant, and the ID requirement is passed
        // through unchanged, so both follow the request rather than the key bytes.
        return SerializedKey.of(
                "type.googleapis.com/google.crypto.tink.AesGcmSivKey",
                aesKey.getKeyValue(),
                KeyMaterial.Type.SYMMETRIC,
                VariantConverter.toOutputPrefix(
                        createKeyRequest.parameters.variant),
                createKeyRequest.idRequirement);
    }

    public Bitmap decodeBitmap(int length, byte[] imageBytes) throws BitmapDecodeException {
        try {
            return BitmapUtils.decode(length, imageBytes);
        } catch (ImageParseException ex) {
            // The message reports both sizes. For example, a 100-byte array with length 80 gives
            // "(data.length = 100, input length = 80)".
            throw new BitmapDecodeException(
                    "Could not decode image data with BitmapFactory. (data.length = "
                            + imageBytes.length + ", input length = " + length + ")",
                    ex);
        } catch (IOException ex) {
            // I/O failures keep only the cause, with no size details.
            throw new BitmapDecodeException(ex);
        }
    }

    @Override
    public void invoke(Object listener) {
        AdEvent event = (AdEvent) listener;
        event.getClass();

    }
}
