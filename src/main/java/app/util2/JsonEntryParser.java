/*
 * One class serves two separate jobs. The first is turning an extended AES-GCM key object into a
 * SerializedKey record; the second is reading one JSON object into a BinaryImage. serialize copies
 * the raw key bytes and the key size into protobuf builders, nests the parameters message in the
 * key message, and wraps the encoded key with its type URL, output prefix and id requirement.
 * decode accepts fields in any order, skips unknown names, and throws when baseAddress, size or
 * name is absent. buildString is a standalone helper that neither path uses.
 */
package app.util2;

import android.util.Base64;
import android.util.JsonReader;

import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.x_2;

import java.io.IOException;
import java.security.GeneralSecurityException;

import aeadconvert.VariantConverter;
import aeadkeys.ExtendedAesGcmKey;
import aeadkeys.ExtendedAesGcmParameters;
import crashreport.BinaryImage;
import crashreport.ReportEncoding;
import cryptocore.KeySerialization;
import cryptocore.SerializedKey;
import jsondecode.JsonDataDecoder;
import keyproto.ExtendedAesGcmKeyProto;
import keyproto.ExtendedAesGcmParamsProto;
import keyproto.KeyDataProto;
import keyproto.OutputPrefix;

public final class JsonEntryParser implements KeySerialization.Serializer, JsonDataDecoder.ObjectDecoder {
   /**
    * Joins prefix, the decimal value, middle and suffix in that order; for example, buildString(7,
    * "a", "-", "b") gives "a7-b".
    */
   public static String buildString(int value, String prefix, String middle, String suffix) {
      return new StringBuilder(prefix).append(value).append(middle).append(suffix).toString();
   }

   @Override
   public SerializedKey serialize(androidx.datastore.preferences.protobuf.o_2 keyFormat) throws GeneralSecurityException {
      ExtendedAesGcmKey key = (ExtendedAesGcmKey) keyFormat;
      x_2.a_2 keyBuilder = ExtendedAesGcmKeyProto.newBuilder();
      byte[] rawKey = key.keyBytes.bytes.toByteArray();
      i_2.f_2 keyBytes = i_2.k(0, rawKey.length, rawKey);
      keyBuilder.f();
      ExtendedAesGcmKeyProto.setKeyValue((ExtendedAesGcmKeyProto) keyBuilder.b, keyBytes);
      x_2.a_2 paramsBuilder = ExtendedAesGcmParamsProto.newBuilder();
      ExtendedAesGcmParameters params = key.parameters;
      // Only the size goes into the parameters message; the variant is carried separately as the
      // output prefix further down.
      int keySize = params.size;
      paramsBuilder.f();
      ExtendedAesGcmParamsProto.setSize((ExtendedAesGcmParamsProto) paramsBuilder.b, keySize);
      ExtendedAesGcmParamsProto params1 = (ExtendedAesGcmParamsProto) paramsBuilder.b();
      keyBuilder.f();
      ExtendedAesGcmKeyProto.setParams((ExtendedAesGcmKeyProto) keyBuilder.b, params1);
      i_2.f_2 aesGcmKey = ((ExtendedAesGcmKeyProto) keyBuilder.b()).g();
      OutputPrefix outputPrefix = VariantConverter.toOutputPrefix(params.variant);
      // The id requirement is passed to SerializedKey.create as is, with no check here.
      Integer idRequirement = key.idRequirement;
      return SerializedKey.create("type.googleapis.com/google.crypto.tink.XAesGcmKey", aesGcmKey,
              KeyDataProto.MaterialType.SYMMETRIC, outputPrefix, idRequirement);
   }

   @Override
   public Object decode(final JsonReader reader) throws IOException {
      // baseAddress and size have no sentinel value, so nameFlag records which ones were seen: bit
      // 1 for baseAddress and bit 2 for size, giving 3 when both are present.
      long baseAddress = 0;
      long size = 0;
      long nameFlag = 0;
      reader.beginObject();
      String str = null;
      String uuid = null;
      while(reader.hasNext()){
         String string = reader.nextName();
         switch(string) {
            case "baseAddress":
               baseAddress = reader.nextLong();
               nameFlag |= 1;
               break;
            case "size":
               size = reader.nextLong();
               nameFlag |= 2;
               break;
            case "name":
               str = reader.nextString();
               if (str == null) {
                  throw new NullPointerException("Null name");
               }
               break;
            case "uuid":
               // Flag 2 is Base64.NO_WRAP; the decoded bytes become text through the report
               // charset, and uuid stays null when the key is absent, which the check below
               // allows.
               byte[] decoded = Base64.decode(reader.nextString(), 2);
               uuid = new String(decoded, ReportEncoding.charset);
               break;
            default:
               // Unknown keys are skipped together with their whole value, nested objects
               // included, so extra fields do not break parsing.
               reader.skipValue();
         }
      }
      reader.endObject();
      // For example, an object with only name and size leaves nameFlag at 2, so only "
      // baseAddress" is appended to the message before the exception is thrown.
      if (nameFlag != 3 || str == null) {
         StringBuilder stringBuilder = new StringBuilder();
         if ((nameFlag & 1L) == 0) {
            stringBuilder.append(" baseAddress");
         }
         if ((nameFlag & 2L) == 0) {
            stringBuilder.append(" size");
         }
         if (str == null) {
            stringBuilder.append(" name");
         }
         throw new IllegalStateException(TextBuilderUtil.prependBuilder(stringBuilder, "Missing required properties:"));
      } else {
         return new BinaryImage(baseAddress, size, str, uuid);
      }
   }
}
